package coroutine

import scheduling.BackgroundDispatcher

/** The dispatchers that the store's wallpaper preview reads by name: defaultDispatcher for CPU work (the shared default pool). */
object DispatcherSet {
    @JvmField
    val defaultDispatcher: BackgroundDispatcher = BackgroundDispatcher()
}
