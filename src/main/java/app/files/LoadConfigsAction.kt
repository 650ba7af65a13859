/*
 * Reads the icon config list through LauncherUtils and posts it into the view model's
 * mutableConfigs, so it can run on a background coroutine. On any exception the stack trace is
 * printed and the list keeps its old value.
 */
package app.files

import android.app.Application
import app.util3.LauncherUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadConfigsAction(private val vm: ConfigViewModel) : suspend (CoroutineScope) -> Unit {
    // FileWatcher launches it as a coroutine block: LoadConfigsAction(model, null).
    constructor(vm: ConfigViewModel, completion: Continuation<*>?) : this(vm)

    override suspend fun invoke(scope: CoroutineScope) = run()


    fun run() {
        try {
            val context = vm.getApplication<Application>().applicationContext
            val newConfigs = LauncherUtils.listIconConfigs(context)
            vm.mutableConfigs.postValue(newConfigs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
