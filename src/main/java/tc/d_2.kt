package tc

/** A select clause waiting on the mutex [a] on behalf of [c]: when it gets the lock, [c] owns it. */
class d_2(@JvmField val a: g, @JvmField val select: sc.g, @JvmField val c: Any?) {
    /** Hands the lock to this waiter and completes its select clause with value. */
    fun b(value: Any?) {
        a.owner = c ?: g.NO_OWNER
        select.b(value)
    }
}
