/*
 * Runs the action on the IO dispatcher and then waits delaySeconds, in a loop that ends only when
 * the calling coroutine is cancelled.
 */
package app.monitor

import androidx.activity.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public class PeriodicRefreshTask(
    private val delaySeconds: Float,
    private val action: a_2,
) {
    public suspend fun run() {
        while (true) {
            val dispatcher = Dispatchers.IO
            val refreshAction = RefreshAction(action, null)
            withContext(dispatcher, refreshAction)
            // E.g. 1.5 seconds gives 1500 ms; the wait starts only after the action finishes.
            val millis = (delaySeconds * 1000.0f).toLong()
            delay(millis)
        }
    }
}
