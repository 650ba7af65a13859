package coroutines

/** The coroutine scope owner under the name its Kotlin users import (see concurrency.CoroutineScopeOwner). */
typealias CoroutineScopeOwner = concurrency.CoroutineScopeOwner
