/*
 * Copies the cached file named fileName to a location PrefUtils resolves from context and prefKey,
 * unzips that copy into targetFile's absolute path, then invokes onComplete.
 */
package app.config

import android.content.Context
import androidx.work.impl.utils.c_2
import com.lib.request.PrefUtils
import java.io.File
import java.util.concurrent.Callable
import app.util3.LauncherUtils

class ConfigFileCopier(
    @JvmField val context: Context,
    @JvmField val prefKey: String,
    @JvmField val fileName: String,
    @JvmField val cacheDir: File,
    @JvmField val targetFile: File,
    @JvmField val onComplete: c_2,
) : Callable<Unit> {

    override fun call() {
        val destFile = PrefUtils.resolveFile(context, prefKey, fileName)
        LauncherUtils.copyFileRecursive(File(cacheDir, fileName), destFile)
        // The unzip reads destFile, so it must follow the copy.
        LauncherUtils.unzipFile(destFile, targetFile.getAbsolutePath())
        onComplete.invoke()
    }
}
