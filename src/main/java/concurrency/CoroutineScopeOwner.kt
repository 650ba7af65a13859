package concurrency

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope that the ad SDK's request, cache and web-view parts launch their work in. */
interface CoroutineScopeOwner : CoroutineScope
