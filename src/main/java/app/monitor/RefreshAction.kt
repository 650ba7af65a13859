package app.monitor

import androidx.activity.a_2
import kotlinx.coroutines.CoroutineScope

/**
 * The block that PeriodicRefreshTask runs on the IO dispatcher each period: it runs the refresh
 * action once. The second argument is the continuation that the compiled block took; it is unused.
 */
class RefreshAction(private val action: a_2, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.invoke()
    }
}
