package kc

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine helpers under the name the task runner uses: handleException hands an exception
 * that a coroutine could not deliver to the context's exception handler, else to the
 * thread's uncaught-exception handler.
 */
object CoroutineBuilders {
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun handleException(context: CoroutineContext, exception: Throwable) {
        handleCoroutineException(context, exception)
    }
}
