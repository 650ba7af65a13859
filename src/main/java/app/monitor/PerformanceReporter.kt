/*
 * Prefixes log text with a label for performanceClass and hands the result to
 * ObjectWrapper.broadcastArgs, after setting the "DROID-DEX" tag on SharedHolder.cache.
 */
package app.monitor

import app.holder.SharedHolder
import app.multi.ObjectWrapper
import com.model.s.launcher.PathUtils

public class PerformanceReporter(
    public val performanceClass: Int?,
) {
    public fun appendPerformanceLabel(message: String): String {
        // A null performanceClass returns the message untouched.
        val pc: Int = (performanceClass ?: return message)
        val label = when (pc) {
            0 -> "CPU"
            1 -> "MEMORY"
            2 -> "STORAGE"
            3 -> "NETWORK"
            4 -> "BATTERY"
            else -> pc.toString()
        }
        // Codes 0 to 4 map to fixed names and other codes to their number, e.g. 7 gives "7"; if
        // concat returns null, the bare message is used.
        return PathUtils.concat(label, " | ", message) ?: message
    }

    public fun logMessage(message: String) {
        SharedHolder.cache.tag("DROID-DEX")
        // The labelled text is built and passed to the logging call below.
        val labelled = appendPerformanceLabel(message)
        ObjectWrapper.broadcastArgs(labelled)
    }

    public companion object {
        @JvmStatic
        public fun logThrowable(t: Throwable) {
            SharedHolder.cache.tag("DROID-DEX")
            ObjectWrapper.releaseAll()
        }
    }
}
