package app.util.linkedlist;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Shared markers and context helpers of the coroutine lists and flows. */
public final class BaseFragment {
    /** The marker that a closed list node holds in its next slot. */
    public static final Object CLOSED = new Object() {
        @Override
        public String toString() {
            return "CLOSED";
        }
    };

    private BaseFragment() {
    }

    /** The thread-context elements of the context, counted once and handed to every later switch. */
    public static Object contextState(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }
}
