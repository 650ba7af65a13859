package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders in the form that the ad SDK's Java parts call: launch(scope, context,
 * start, block, mask) as in coroutines.CoroutineBuilders, and runBlocking(context, block), which
 * holds the calling thread until block has finished and returns its result.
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
    fun <T> runBlocking(context: CoroutineContext?, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context ?: EmptyCoroutineContext, block)
}
