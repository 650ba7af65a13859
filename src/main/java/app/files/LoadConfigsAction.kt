package app.files

import android.app.Application
import app.util3.LauncherUtils

class LoadConfigsAction(private val vm: ConfigViewModel) {

    fun run() {
        try {
            val context = vm.getApplication<Application>().applicationContext
            val newConfigs = LauncherUtils.listIconConfigs(context)
            // postValue may be called off the main thread. On failure the stack trace is printed
            // and configs keep their last value.
            vm.mutableConfigs.postValue(newConfigs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
