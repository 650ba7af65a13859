/*
 * Records the elapsed realtime and the device's total received bytes at construction, as
 * baselines, beside a logger and a snapshot.
 */
package app.traffic

import android.net.TrafficStats
import android.os.SystemClock
import app.monitor.PerformanceReporter

class TrafficMonitor(val logger: PerformanceReporter) {

    var startRealtime: Long = SystemClock.elapsedRealtime()
    var startRxBytes: Long = TrafficStats.getTotalRxBytes()
    val snapshot = TrafficSnapshot()
}
