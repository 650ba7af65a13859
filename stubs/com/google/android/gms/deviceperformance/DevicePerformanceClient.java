// Stand-in for play-services-deviceperformance (not served on Maven Central). Only the members that the
// program calls.
package com.google.android.gms.deviceperformance;

/** The client that asks Google Play services for the device's performance class. */
public interface DevicePerformanceClient {
}
