/*
 * Keeps a live list of the files in one folder, icon_studio/dirName under the app's external files
 * directory, as OptionItem entries. The list is loaded once at construction. If the folder already
 * exists then, a FileWatcher reloads the list whenever the folder changes, and onCleared stops
 * that watcher. textureLoader maps the same list into AssetData entries, with the name passed to
 * loadIconTexture marked.
 */
package app.iconedit.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.files.FileWatcher
import app.media.MediaFileFilter
import app.search.FileRepository
import java.io.File

class IconFileViewModel(application: Application, dirName: String) :
    AndroidViewModel(application) {
    val repository: FileRepository = FileRepository(application)
    val files = MutableLiveData<List<OptionItem>>()
    private val fileObserver: FileWatcher?

    init {
        val path = getApplication<Application>().run {
            "${getExternalFilesDir(null)}"
        } + File.separator + "icon_studio" + File.separator + dirName
        loadFiles(path)
        val path2 = getApplication<Application>().run {
            "${getExternalFilesDir(null)}"
        } + File.separator + "icon_studio" + File.separator + dirName
        // Reload the list whenever the watched folder changes
        val fileObserverCallback = { loadFiles(path2) }
        val directory = File(path2)
        // Watching starts only if the folder exists now; a folder created later gets no watcher,
        // so its files appear only when loadFiles is called again.
        fileObserver = if (directory.exists()) {
            FileWatcher(
                fileObserverCallback,
                directory.absolutePath,
                1
            ).also { it.startWatching() }
        } else {
            null
        }
    }


    fun loadFiles(filePath: String) {
        val directory = File(filePath)
        var items: List<OptionItem> = emptyList()
        // A missing folder, a plain file at that path or a failed listing all publish an empty
        // list.
        if (directory.exists() && directory.isDirectory) {
            val children = directory.listFiles(MediaFileFilter(0))
            if (children != null) {
                items = children.map { OptionItem(it.name, 0) }
            }
        }
        // postValue can be called from any thread; observers receive the list later on the main
        // thread.
        files.postValue(items)
    }

    override fun onCleared() {
        super.onCleared()
        fileObserver?.stopWatching()
    }

    private var chosenTexture: String? = null

    /** The folder's files as the texture sheet lists them, the one chosen by loadIconTexture marked. */
    val textureLoader = MediatorLiveData<List<AssetData>>().apply {
        addSource(files) { items -> value = items.map { AssetData(it.name, it.name == chosenTexture) } }
    }

    /** Marks fileName as the chosen texture; the list is published again with it marked. */
    fun loadIconTexture(fileName: String) {
        chosenTexture = fileName
        textureLoader.value = (files.value ?: emptyList()).map { AssetData(it.name, it.name == fileName) }
    }
}
