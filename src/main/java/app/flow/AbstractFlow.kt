package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * A flow whose values come through a channel: produce() starts a coroutine in the collector's scope
 * that sends the values (collectTo) into a channel of the given capacity and overflow mode, and
 * collect() emits what the channel receives. create() makes a copy with other context and buffer
 * settings over the same source.
 */
abstract class AbstractFlow(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : Flow<Any?> {

    abstract fun create(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): AbstractFlow

    abstract fun collectTo(channel: ProducerScope<Any?>, continuation: Continuation<Any?>): Any?

    abstract fun produce(scope: CoroutineScope): ReceiveChannel<Any?>

    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope {
            collector.emitAll(produce(this))
        }
    }
}
