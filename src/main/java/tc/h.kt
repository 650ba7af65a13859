package tc

/**
 * Markers of the mutex's select clause: [b] is the value a lock select is completed with when its
 * owner already holds the lock (see e), so the select does not wait for a lock it can never get.
 */
object h {
    @JvmField
    val b = Any()
}
