package kc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine builders under the name the colour provider, the icon studio's start-up and the
 * periodic refresh use.
 */
object h0_2 {
    /** A scope over the given context. */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** A job whose children fail on their own, without cancelling it or each other. */
    @JvmStatic
    fun e(): Job = SupervisorJob()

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
