package coroutines.context

import kotlin.coroutines.CoroutineContext

/** A coroutine context (a chain of context elements) under the name its Kotlin users write. */
typealias ContextChain = CoroutineContext
