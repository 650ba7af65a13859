package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A scope bound to no job or lifecycle, for work that runs to its end on its own (like GlobalScope). */
public final class GlobalLaunchScope implements CoroutineScope {
    public static final GlobalLaunchScope INSTANCE = new GlobalLaunchScope();

    private GlobalLaunchScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
