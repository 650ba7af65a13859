/*
 * Collector that delivers each value to a downstream collector inside a given coroutine context:
 * for every value it hands the context, a state object, and an emit wrapper around the downstream
 * to ScheduleLayoutManager.runInContext.
 */
package app.flow;

import app.util.linkedlist.BaseFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContextFlowCollector implements FlowCollector {
    public final CoroutineContext context;
    public final Object state;
    public final FlowEmitLambda collector;

    public ContextFlowCollector(FlowCollector downstream, CoroutineContext context) {
        this.context = context;
        // Computed once at construction and reused for every emit rather than per value.
        this.state = BaseFragment.contextState(context);
        this.collector = new FlowEmitLambda(downstream);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object awaitPending = ScheduleLayoutManager.runInContext(context, value, state, collector, continuation);
        // Suspension is passed up unchanged; any other result means emit completed, and Unit is
        // returned.
        if (awaitPending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitPending;
        }
        return Unit.INSTANCE;
    }
}
