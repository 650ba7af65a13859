package nc

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow: it reads the flow's value and collects it, and cannot set it. */
class f0<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
