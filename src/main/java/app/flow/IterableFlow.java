/*
 * Flow that merges several source flows into one channel. collectTo launches one coroutine per
 * source in the producer scope, each sending through a shared ChannelCollector, so values from all
 * sources interleave in the same channel. produce builds that producer channel from this flow's
 * capacity and overflow settings and starts it with IterableFlowBody; create copies the flow with
 * new settings and the same sources.
 */
package app.flow;

import java.util.Iterator;

import app.ralrorel.Analytics;
import builders.CoroutineBuilders;
import channel.ChannelFlowProducer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;

public final class IterableFlow extends AbstractFlow {
    public final Object elements;

    public IterableFlow(Iterable flows, CoroutineContext context, int capacity, BufferOverflow overflow) {
        super(context, capacity, overflow);
        elements = flows;
    }

    @Override
    public final AbstractFlow create(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // The new flow shares the same Iterable object rather than copying its elements.
        return new IterableFlow((Iterable) elements, context, capacity, overflow);
    }

    @Override
    public final Object collectTo(ProducerScope channel, Continuation continuation) {
        ChannelCollector collector = new ChannelCollector(channel);
        Iterator iterator = ((Iterable) elements).iterator();
        // each source flow is collected in its own coroutine
        while (iterator.hasNext()) {
            CoroutineBuilders.launch(channel, null, null, new IterableEmitter((Flow) iterator.next(), collector, null), 3);
        }
        // Returns once a coroutine has been launched for each source.
        return Unit.INSTANCE;
    }

    @Override
    public final ReceiveChannel produce(CoroutineScope scope) {
        IterableFlowBody block = new IterableFlowBody(IterableFlow.this, null);
        BufferOverflow mode = IterableFlow.this.onBufferOverflow;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // The channel's capacity and overflow mode come from this flow.
        Channel channel = Analytics.createChannel(capacity, mode, 4);
        CoroutineContext newContext = CoroutineBuilders.newContext(scope, IterableFlow.this.context);
        ChannelFlowProducer producer = new ChannelFlowProducer(newContext, channel);
        producer.start(start, producer, block);
        return producer;
    }
}
