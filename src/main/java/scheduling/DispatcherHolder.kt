package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers that the store screens launch on: io for file and network work, dispatcher for CPU work. */
object DispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
