package observable;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context element that carries a value into the thread that runs the coroutine. */
public interface ObservableResult extends CoroutineContext.Element {
}
