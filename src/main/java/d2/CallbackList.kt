package d2

/** The callbacks registered with one load job: the same class as engine.CallbackList. */
typealias CallbackList = engine.CallbackList
