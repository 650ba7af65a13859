package app.iconedit.ui

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The coroutine block that copies a chosen icon pack in and applies it (copyIconPackTask), under
 * the class name that its launcher builds it by. The last argument is the continuation slot of
 * the compiled form; it is not used.
 */
class CopyIconPackTask(
    private val iconPackDir: File,
    private val that: LogoEditSheet,
    private val sourceFile: DocumentFile?,
    private val destFile: File,
    private val progressDialog: ProgressDialog,
    private val iconPackName: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        copyIconPackTask(iconPackDir, that, sourceFile, destFile, progressDialog, iconPackName)
    }
}
