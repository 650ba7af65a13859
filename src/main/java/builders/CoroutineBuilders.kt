package builders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine builders in the form the flow classes call: launch(scope, context, start, block,
 * mask) as in coroutines.CoroutineBuilders, and newContext(scope, context), the context a
 * coroutine started in scope with the added context gets (the scope's, joined with context,
 * with the default dispatcher when none is given).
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

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun newContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
        scope.newCoroutineContext(context)
}
