// Stand-in for play-services-deviceperformance (not served on Maven Central). Only the members that the
// program calls.
package com.google.android.gms.deviceperformance.internal;

import android.content.Context;

import com.google.android.gms.deviceperformance.DevicePerformanceClient;

/** The SDK's client, for an activity or any context; it asks nothing of Google Play services. */
public class zze implements DevicePerformanceClient {
    public zze(Context context) {
    }
}
