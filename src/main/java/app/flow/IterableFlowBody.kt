package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope

/**
 * The producer coroutine of an IterableFlow: it sends the values of every source flow into the
 * producer's channel (collectTo). The completion argument is unused.
 */
class IterableFlowBody(
    @JvmField val flow: AbstractFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> flow.collectTo(scope, cont) }
    }
}
