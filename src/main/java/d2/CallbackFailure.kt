package d2

/** An exception thrown by a load callback, wrapped: the same class as engine.CallbackException. */
typealias CallbackFailure = engine.CallbackException
