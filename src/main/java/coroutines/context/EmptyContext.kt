package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The empty coroutine context under the name its users use: Java callers take
 * EmptyContext.INSTANCE, Kotlin callers EmptyContext.instance. It holds no element and adds
 * nothing to a context it is joined with.
 */
object EmptyContext : CoroutineContext by EmptyCoroutineContext {
    val instance: CoroutineContext
        get() = this

    override fun toString(): String = "EmptyCoroutineContext"
}
