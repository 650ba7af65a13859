// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.android:audience-network-sdk, not
// served on Maven Central). Only the members that the program calls: no ad is ever loaded, so there is
// nothing to show.
package com.facebook.ads;

public class InterstitialAd {
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing: no ad is loaded. Answers false as the SDK does for an ad that is not loaded. */
    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
