/*
 * Keeps a LiveData list of config metadata for the configs folder under the app's external files
 * directory, and a FileWatcher on that folder. The constructor creates the folder when it is
 * missing and then starts the watcher. loadConfigs reads the list again on the IO dispatcher
 * through LoadConfigsAction, and onCleared stops the watcher.
 */
package app.files

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ConfigViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public so LoadConfigsAction can post into it; readers use configs, which is the same object
     * exposed read-only.
     */
    val mutableConfigs = MutableLiveData<List<ConfigMetadata>>()

    val configs: LiveData<List<ConfigMetadata>> = mutableConfigs

    private var configObserver: FileWatcher? = null

    init {
        val context = getApplication<Application>().applicationContext
        val directory = context
            .getExternalFilesDir(null)?.absolutePath
            .plus("/icon_studio/configs").let {
                File(it)
            }

        if (!directory.exists()) directory.mkdirs()

        setupObserver(directory.absolutePath)
    }

    /** Reads the pack list off the main thread; HomeActivity observes configs. */
    fun loadConfigs() {
        viewModelScope.launch(Dispatchers.IO) { LoadConfigsAction(this@ConfigViewModel).run() }
    }

    private fun setupObserver(path: String) {
        configObserver = FileWatcher(this, path, 0).also {
            it.startWatching()
        }
    }

    override fun onCleared() {
        super.onCleared()
        configObserver?.stopWatching()
        configObserver = null
    }
}
