package lifecycle

/** Called on every tick (with the system time) after its delay in milliseconds. */
interface Ticker {
    fun getDelay(): Long

    fun onTick(systemTime: Long)
}
