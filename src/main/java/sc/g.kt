package sc

/**
 * A select clause waiting to be chosen: b completes it with the value of the clause that won
 * (for a lock, the lock being taken).
 */
interface g {
    fun b(value: Any?)
}
