package q0

/** An apply's outcome callback under the name its Kotlin users import: the same type as callback.ResultCallback. */
typealias ResultCallback = callback.ResultCallback
