package kc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine builders under the name the icon studio's start-up and the periodic refresh use.
 */
object h0_2 {
    /** Launches block in scope; a null context or start takes the defaults. */
    @JvmStatic
    fun x(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** Runs block in the given context and returns its result. */
    @JvmStatic
    suspend fun <T> H(block: suspend CoroutineScope.() -> T, context: CoroutineContext): T =
        withContext(context, block)
}
