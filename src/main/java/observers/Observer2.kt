package observers

import lifecycle.LifecycleListener2

/** Watches a request tracker and passes the start on to it. */
interface Observer2 {
    fun notifyStart(requestTracker: LifecycleListener2)
}
