package zip

import fileio.FilePath
import java.io.Closeable
import okio.FileHandle
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.Source

/** The machine's files, opened for random reads. */
class FileStore {
    fun openHandle(path: FilePath): FileAccess = FileAccess(FileSystem.SYSTEM.openReadOnly(path.path.toPath()))

    /** An open file: its size, and sources that start at any offset in it. */
    class FileAccess(private val handle: FileHandle) : Closeable {
        fun size(): Long = handle.size()

        fun openSource(offset: Long): Source = handle.source(offset)

        override fun close() = handle.close()
    }
}
