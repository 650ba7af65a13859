/*
 * A suspend function that unpacks an icon pack and then applies it. If iconPackDir does not exist
 * yet, it copies the chosen document to destFile and unzips it into that folder; otherwise it
 * skips both steps. Either way, it then switches to the main dispatcher to dismiss the progress
 * dialog and publish the pack name. The copy and unzip run on whatever dispatcher the caller uses.
 */
package app.iconedit.ui

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import app.util3.LauncherUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun copyIconPackTask(
    iconPackDir: File,
    that: LogoEditSheet,
    sourceFile: DocumentFile?,
    destFile: File,
    progressDialog: ProgressDialog,
    iconPackName: String
) {
    if (!iconPackDir.exists()) {
        LauncherUtils.copyMediaFiles(that.requireContext(), sourceFile, destFile)
        LauncherUtils.unzipFile(destFile, iconPackDir.absolutePath)
    }
    // applyIconPackTask must run on the main thread, so the switch happens here whichever
    // dispatcher did the copy.
    withContext(Dispatchers.Main) {
        applyIconPackTask(progressDialog, that, iconPackName)
    }
}
