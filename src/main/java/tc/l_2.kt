package tc

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A counting semaphore with [a] permits. _availablePermits counts the free permits; below zero it
 * counts the waiters. It is changed only through the updater [g].
 */
open class l_2(@JvmField val a: Int) {
    @Volatile
    @JvmField
    var _availablePermits: Int = a

    companion object {
        @JvmField
        val g: AtomicIntegerFieldUpdater<l_2> =
            AtomicIntegerFieldUpdater.newUpdater(l_2::class.java, "_availablePermits")
    }
}
