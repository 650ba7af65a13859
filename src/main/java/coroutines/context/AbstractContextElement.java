/*
 * Base for coroutine context elements identified by a fixed key. minusKey, plus, fold and get each
 * delegate to a helper in Analytics with this element as the receiver, so a subclass only has to
 * supply the key.
 */
package coroutines.context;

import app.ralrorel.Analytics;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> contextKey) {
        return Analytics.minusKey(this, contextKey);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return Analytics.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // The cast to R is unchecked; the helper's result is taken as the fold's result type.
        return (R) Analytics.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> contextKey) {
        return (E) Analytics.get(this, contextKey);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }
}
