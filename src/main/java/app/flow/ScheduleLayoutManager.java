package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Runs one emission of a flow in another coroutine context without dispatching: the context's
 * thread-context elements are put in place (state is what BaseFragment.contextState counted for
 * it), block is called with the value and a continuation that carries the context, and the
 * elements are restored when block returns or suspends.
 */
public final class ScheduleLayoutManager {
    private ScheduleLayoutManager() {
    }

    public static Object runInContext(CoroutineContext context, Object value, Object state, Function2 block,
            Continuation continuation) {
        Object oldState = ThreadContextKt.updateThreadContext(context, state);
        try {
            return block.invoke(value, new ContextContinuation(continuation, context));
        } finally {
            ThreadContextKt.restoreThreadContext(context, oldState);
        }
    }

    /** Resumes the caller's continuation, reporting context as its own. */
    static final class ContextContinuation implements Continuation<Object> {
        private final Continuation<Object> downstream;
        private final CoroutineContext context;

        ContextContinuation(Continuation<Object> downstream, CoroutineContext context) {
            this.downstream = downstream;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            downstream.resumeWith(result);
        }
    }
}
