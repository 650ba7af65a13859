/*
 * Ties the periodic refresh to a lifecycle: repeatOnLifecycle starts a new PeriodicRefreshTask
 * each time the owner reaches RESUMED and cancels it when the owner leaves that state.
 */
package app.monitor

import androidx.activity.a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

public class LifecycleRefreshTask(
    private val lifecycleOwner: LifecycleOwner,
    private val delaySeconds: Float,
    private val action: a_2,
) {
    public suspend fun run() {
        val state = Lifecycle.State.RESUMED
        lifecycleOwner.repeatOnLifecycle(state) {
            val task = PeriodicRefreshTask(delaySeconds, action)
            task.run()
        }
    }
}
