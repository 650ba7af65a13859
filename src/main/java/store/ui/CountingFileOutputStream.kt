/*
 * Writes to a file and, after each chunk, adds the chunk's size to the task's bytesWritten and
 * publishes the new total as download progress.
 */
package store.ui

import java.io.File
import java.io.FileOutputStream

public class CountingFileOutputStream(
    private val task: ThemeDownloadTask,
    file: File,
) : FileOutputStream(file) {
    public override fun write(buffer: ByteArray, offset: Int, count: Int) {
        super.write(buffer, offset, count)
        task.bytesWritten += count
        ThemeDownloadTask.reportProgress(task, task.bytesWritten)
    }
}
