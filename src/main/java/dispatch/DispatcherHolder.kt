package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that the theme apply runs its wallpaper step on (file work: the IO pool). */
object DispatcherHolder {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.IO
}
