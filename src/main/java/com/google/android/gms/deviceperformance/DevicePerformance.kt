/*
 * Returns a DevicePerformanceClient for either an Activity or a Context, in both cases built by
 * passing the argument to zze.
 */
package com.google.android.gms.deviceperformance

import android.app.Activity
import android.content.Context
import com.google.android.gms.deviceperformance.internal.zze

public object DevicePerformance {

    public fun getClient(activity: Activity): DevicePerformanceClient = zze(activity)

    public fun getClient(context: Context): DevicePerformanceClient = zze(context)
}
