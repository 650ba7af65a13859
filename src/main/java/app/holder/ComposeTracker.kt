package app.holder

import android.os.SystemClock
import android.util.Log

/** Notes when a piece of work (by tag) last ran, for the log. */
object ComposeTracker {
    private val marks = HashMap<String, Long>()

    fun mark(tag: String) {
        val now = SystemClock.uptimeMillis()
        synchronized(marks) {
            marks[tag] = now
        }
        Log.d("ComposeTracker", "$tag at $now")
    }
}
