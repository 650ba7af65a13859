/*
 * Adapts a producer scope into a flow collector: each emitted value is sent into the producer's
 * inner channel, so a flow's values end up in a channel.
 */
package app.flow;

import channel.ChannelFlowProducer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements FlowCollector {
    public final ProducerScope channel;

    public ChannelCollector(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast requires the scope to be a ChannelFlowProducer; send may suspend until the
        // channel accepts the value.
        Object awaitPending = ((ChannelFlowProducer) channel).innerChannel.send(value, continuation);
        // A suspended send is passed up as the marker so the caller resumes later; otherwise Unit
        // is returned.
        if (awaitPending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitPending;
        }
        return Unit.INSTANCE;
    }
}
