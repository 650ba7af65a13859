package tc

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A mutex: a semaphore of one permit that remembers the owner it was locked for. A caller that
 * finds it locked queues itself with [a]; [unlock] hands the lock to the first one queued.
 */
class g(locked: Boolean) : l_2(1) {
    @Volatile
    @JvmField
    var owner: Any? = null

    private val waiters = ConcurrentLinkedQueue<d_2>()

    init {
        if (locked) {
            _availablePermits = 0
            owner = NO_OWNER
        }
    }

    val isLocked: Boolean
        get() = _availablePermits <= 0

    /** Whether the mutex is locked for this owner. */
    fun holdsLock(owner: Any): Boolean = isLocked && this.owner === owner

    /** Takes the lock at once if it is free; false when it is held. */
    fun tryLock(owner: Any?): Boolean {
        while (true) {
            val permits = _availablePermits
            if (permits <= 0) {
                return false
            }
            if (l_2.g.compareAndSet(this, permits, permits - 1)) {
                this.owner = owner ?: NO_OWNER
                return true
            }
        }
    }

    /**
     * Queues a waiter whose permit was already counted down; it is handed the lock by [unlock].
     * Always accepted.
     */
    fun a(waiter: d_2): Boolean {
        waiters.add(waiter)
        return true
    }

    /**
     * Releases the lock held for owner (any owner when null) and hands it to the first waiter.
     * Unlocking a free mutex, or for another owner, throws IllegalStateException.
     */
    fun unlock(owner: Any?) {
        val current = this.owner
        check(isLocked && current != null) { "This mutex is not locked" }
        check(owner == null || current === owner || current === NO_OWNER) {
            "This mutex is locked by $current, but $owner is expected"
        }
        this.owner = null
        if (l_2.g.getAndIncrement(this) < 0) {
            // A waiter has counted its permit down and is being queued: wait until it is there.
            var next = waiters.poll()
            while (next == null) {
                Thread.yield()
                next = waiters.poll()
            }
            next.b(Unit)
        }
    }

    companion object {
        /** The owner recorded when the lock was taken for no particular owner. */
        @JvmField
        val NO_OWNER = Any()
    }
}
