package logging

import android.util.Log
import app.performance.PerformanceMonitor

/** Writes a performance monitor's messages to the log, tagged with the monitor's class. */
class PerformanceLogger(private val monitor: PerformanceMonitor) {
    fun log(message: String) {
        Log.d(monitor.javaClass.simpleName.ifEmpty { "PerformanceMonitor" }, message)
    }
}
