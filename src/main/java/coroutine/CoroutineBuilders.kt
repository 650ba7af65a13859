package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine builders in the form the store's preview parts call: launch(scope, context,
 * start, block, mask) as in coroutines.CoroutineBuilders (Java), and launch(scope, context,
 * block, mask) without a start (Kotlin).
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = coroutines.CoroutineBuilders.launch(scope, context, start, block, mask)

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = coroutines.CoroutineBuilders.launch(scope, context, null, block, mask or 2)
}
