// Stand-in for a class of Material Components newer than 1.6.0 (the newest Material whose resources
// Debian's aapt can read, so the one in pom.xml). Only the members that the program calls.
package com.google.android.material.motion;

/**
 * Would register a predictive-back callback (Android 14) for a Material component; the API level that
 * Robolectric runs here has no such callbacks, so there is nothing to register.
 */
public class MaterialBackOrchestrator {
    public void startListeningForBackCallbacksWithPriorityOverlay() {
    }
}
