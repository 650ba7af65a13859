package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders in the form that Java callers use: launch(scope, context, start, block,
 * mask), where bit 1 of mask means "no context given" and bit 2 "no start given", as with
 * Kotlin's default arguments.
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val st = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, st, block)
    }

    /** async(scope, context, block, mask): the same mask bits, without a start argument. */
    @JvmStatic
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> T,
        mask: Int,
    ): Deferred<T> {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.async(ctx, CoroutineStart.DEFAULT, block)
    }

    /** A scope on the main thread whose job a screen cancels when it closes. */
    @JvmStatic
    fun mainScope(): CoroutineScope = MainScope()
}
