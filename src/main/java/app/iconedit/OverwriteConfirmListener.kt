/*
 * Handles the overwrite confirmation. It launches importIconPack on the IO dispatcher in the
 * activity's lifecycleScope and passes on the target folder, the name holder and the optional
 * backup folder it was built with.
 */
package app.iconedit

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverwriteConfirmListener(
    private val activity: MainActivity,
    private val targetDir: File,
    private val context: MainActivity,
    private val nameHolder: Ref.ObjectRef<String?>,
    private val backupDir: File?,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            importIconPack(targetDir, activity, context, nameHolder, backupDir)
        }
    }
}
