package androidx.room.coroutines

/** Told by app.files.FileWatcher (any type but 0) that a file of the watched folder was created, deleted or changed. */
fun interface FileChangeCallback {
    fun invoke()
}
