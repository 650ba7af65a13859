package observable;

import coroutines.context.ContextElement;

/** A coroutine context element that carries a value into the thread that runs the coroutine. */
public interface ObservableResult extends ContextElement {
}
