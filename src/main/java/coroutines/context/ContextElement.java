package coroutines.context;

import kotlin.coroutines.CoroutineContext;

/** An element of a coroutine context, under the name its users import. */
public interface ContextElement extends CoroutineContext.Element {
}
