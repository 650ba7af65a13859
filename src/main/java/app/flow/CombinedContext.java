/*
 * Wraps a coroutine context together with a throwable. Every context operation is passed straight
 * to the wrapped context, so lookups, folds and key removals never see the throwable.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext context;
    /**
     * Held only for readers of this field; none of the methods below use it.
     */
    public final Throwable exception;

    public CombinedContext(CoroutineContext context, Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The result is the wrapped context's own sum, so the throwable is not part of the
        // combined context.
        return this.context.plus(context);
    }

    @Override
    public final <R> R fold(R acc, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.context.fold(acc, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.context.minusKey(key);
    }
}
