package app.util.linkedlist;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Hands work to a coroutine dispatcher in the given context (the limited dispatcher's worker). */
public final class DispatchUtils {
    private DispatchUtils() {
    }

    /** Whether the dispatcher wants the work run through dispatch rather than in place. */
    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
