// Stand-in for androidx.core:core-performance-play-services (not served on Maven Central: its 1.0.0 and
// androidx.core:core-performance 1.0.0 are answered "missing"). Only the members that the program calls.
package androidx.core.performance.play.services;

import android.content.Context;

/** The device's media performance class as Google Play services reports it; nothing is asked here. */
public class PlayServicesDevicePerformance {
    public PlayServicesDevicePerformance(Context context) {
    }
}
