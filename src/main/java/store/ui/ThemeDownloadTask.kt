/*
 * Downloads one URL into destinationDir on a background thread and drives the activity's download
 * button through the AsyncTask steps. init derives the target file from the URL path.
 * doInBackground records contentLength and copies the body through CountingFileOutputStream, whose
 * writes publish the running byte count that onProgressUpdate turns into a percent. The result is
 * the byte count, 0 when a file of matching size already exists, or -1 on failure. After a
 * successful run, onPostExecute passes the file to a WallpaperTask with a folder under
 * ErrorLogger.storagePath.
 */
package store.ui

import android.os.AsyncTask
import android.util.Log
import app.task.WallpaperTask
import app.widget2.ErrorLogger
import com.welrovan.theme.store.ThemeDetailActivity
import com.model.s10.launcher.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

public class ThemeDownloadTask(
    private val activity: ThemeDetailActivity,
    sourceUrl: String,
    destinationDir: String,
    public var detailActivity: ThemeDetailActivity,
) : AsyncTask<Void, Int, Long>() {
    private val logTag: String = "DownLoaderTaskUtil"

    /**
     * Stays unset if URL parsing fails in init. The access in doInBackground then throws inside
     * its try, which returns -1.
     */
    public lateinit var mFile: File

    public lateinit var mUrl: URL

    /**
     * Running total of bytes written to the file, raised by CountingFileOutputStream on the
     * background thread; it starts at 0 and this class never resets it.
     */
    public var bytesWritten: Int = 0

    public var contentLength: Int = 0

    public override fun doInBackground(vararg params: Void?): Long {
        var connection: URLConnection? = null
        var contentLength = 0
        try {
            connection = mUrl.openConnection()
            if (connection == null) {
                return -1L
            }
            // Reading the length makes the connection, so network errors surface here and return
            // -1.
            this@ThemeDownloadTask.contentLength = connection.contentLength
            contentLength = this@ThemeDownloadTask.contentLength
        } catch (e: Exception) {
            e.printStackTrace()
            return -1L
        }

        var totalBytes = 0L
        try {
            val outputFile = mFile
            // A file that already holds as many bytes as the server reports is kept, e.g. 2048000
            // and 2048000 return 0 without reading the body. With an unknown length (-1) no size
            // matches, so the download runs.
            if (outputFile.exists()) {
                val availableBytes = if (outputFile.exists()) {
                    val fis = FileInputStream(outputFile)
                    val available = fis.available()
                    fis.close()
                    available.toLong()
                } else {
                    0L
                }
                if (availableBytes == contentLength.toLong()) {
                    outputFile.name
                    return 0L
                }
            }

            val inputStream = connection!!.inputStream
            // Opening a FileOutputStream truncates the file, so an earlier partial download is
            // written again from the start.
            val countingStream = CountingFileOutputStream(this@ThemeDownloadTask, outputFile)

            publishProgress(0, contentLength / 1024)

            totalBytes = ThemeDownloadTask.copyStream(inputStream, countingStream).toLong()

            // A short copy is logged and fails the download (-1). An unknown length (-1) skips
            // the check.
            if (totalBytes != contentLength.toLong() && contentLength != -1) {
                Log.e(logTag, "Download incomplete bytesCopied=$totalBytes, length$contentLength")
                totalBytes = -1L
            }

            countingStream.close()
            return totalBytes
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, returns -1.
            return -1L
        }
    }

    /**
     * A failed download (-1) ends the progress and leaves the button to start it again. Otherwise
     * the button shows 100% and "preview", also when the download was skipped.
     */
    public override fun onPostExecute(result: Long?) {
        val binding = activity.binding
        val processBar = binding.downloadButton
        if (result == -1L) {
            processBar.setProgress(-1)
            processBar.setState(0)
            return
        }
        processBar.setProgress(100)
        processBar.setState(3)
        val text = activity.getResources().getString(R.string.preview)
        processBar.currentText = text
        processBar.invalidate()

        // The file goes on to the WallpaperTask only if the task was not cancelled.
        if (!isCancelled) {
            val outFile = mFile
            val currentFile = outFile.path
            val fileName = outFile.name
            val delimiter = "."
            // The folder name is the file name up to its first dot, e.g. "blue.v2.zip" gives
            // storagePath + "blue/".
            val splitResult = fileName.split(delimiter)
            val destinationPath = ErrorLogger.storagePath + splitResult[0] + "/"
            val wallpaperTask = WallpaperTask(currentFile, destinationPath, detailActivity)
            wallpaperTask.execute()
        }
    }

    public override fun onPreExecute() {
        val binding = activity.binding
        val processBar = binding.downloadButton
        processBar.setState(1)
    }

    /**
     * Only single-value updates, the byte counts, move the bar. Percent is
     * bytes*100/contentLength, e.g. 512000 of 2048000 gives 25. Skipped when the length is 0 or
     * unknown.
     */
    public override fun onProgressUpdate(vararg values: Int?) {
        val progressValues = values
        var percent = progressValues[0]

        if (progressValues.size == 1) {
            // percent is reused to hold contentLength, so this check keeps the divisions below
            // from using 0 or -1.
            percent = contentLength
            if (percent != null && percent > 0) {
                // Widening to Long before multiplying by 100 keeps byte counts above about 21 MB
                // from overflowing Int.
                val percentageProgress = (progressValues[0]!!.toLong() * 100 / contentLength).toInt()
                val binding = activity.binding
                binding.downloadButton.setProgress(percentageProgress)
                val percentFloat = progressValues[0]!! * 100.0f / contentLength
                binding.downloadButton.setProgressText("", percentFloat)
            }
        }
    }

    /**
     * Runs after the property initializers. When ErrorLogger.storagePath is missing,
     * destinationDir is created with mkdir, which makes only the last folder of the path.
     */
    init {
        val storageDir = File(ErrorLogger.storagePath)
        if (!storageDir.exists()) {
            File(destinationDir).mkdir()
        }
        try {
            mUrl = URL(sourceUrl)
            // The name is the last segment of URL.getFile, which includes any query, e.g.
            // "/t/ocean.zip" gives "ocean.zip" but "/t/ocean.zip?v=2" gives "ocean.zip?v=2".
            val fileName = File(mUrl.getFile()).name
            mFile = File(destinationDir, fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val storageDir2 = File(ErrorLogger.storagePath)
        if (!storageDir2.exists()) {
            File(destinationDir).mkdir()
        }
        try {
            mUrl = URL(sourceUrl)
            val fileName = File(mUrl.getFile()).name
            mFile = File(destinationDir, fileName)
            mUrl.getFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public companion object {
        @JvmStatic
        public fun reportProgress(task: ThemeDownloadTask, vararg args: Int?) {
            // publishProgress is protected in AsyncTask; this static wrapper lets
            // CountingFileOutputStream call it from the writing thread.
            task.publishProgress(*args)
        }

        @JvmStatic
        public fun copyStream(input: InputStream, output: CountingFileOutputStream): Int {
            // Returns the number of bytes copied. Full 8192-byte writes pass straight through the
            // buffered output to the counting stream, so progress arrives in steps of up to 8192
            // bytes.
            val buffer = ByteArray(8192)
            val bufferedInput = BufferedInputStream(input, 8192)
            val bufferedOutput = BufferedOutputStream(output, 8192)
            var totalBytes = 0

            try {
                var bytesRead: Int
                while (bufferedInput.read(buffer, 0, 8192).also { bytesRead = it } != -1) {
                    bufferedOutput.write(buffer, 0, bytesRead)
                    totalBytes += bytesRead
                }
                bufferedOutput.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                // A copy cut short fails the download, also when no length tells it.
                throw e
            } finally {
                // Closing the buffered output also closes the counting stream and the file. Errors
                // here are printed and dropped so they do not replace the copy's result or
                // exception.
                try {
                    bufferedOutput.close()
                    bufferedInput.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return totalBytes
        }
    }
}
