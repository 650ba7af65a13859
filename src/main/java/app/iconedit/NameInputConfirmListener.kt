/*
 * Handles the confirm button of the name dialog. It trims the typed name and rejects an empty one.
 * When isSaving is false, it first copies the current config folder into a temp folder. Then it
 * either asks before overwriting an existing folder, handing off to OverwriteConfirmListener, or
 * starts prepareIconPack on the IO dispatcher. The shared nameHolder carries the name so that
 * later steps read the same value.
 */
package app.iconedit

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.MainActivity
import com.model.s10.launcher.R
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NameInputConfirmListener(
    private val nameHolder: Ref.ObjectRef<String?>,
    private val nameInput: EditText,
    private val context: MainActivity,
    private val folder: String,
    private val activity: MainActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        val name = nameInput.text.toString().trim()
        // The holder is filled even when the name is empty, because the check comes after.
        nameHolder.element = name
        if (name.isEmpty()) {
            android.widget.Toast
                .makeText(context, "请输入有效的名称", android.widget.Toast.LENGTH_SHORT)
                .show()
            return
        }
        // The target folder sits directly under folder and is named after the trimmed input.
        val targetDir = File(folder, nameHolder.element)
        // Back up the current config into a temp folder
        val backupDir: File? =
            if (!activity.isSaving) {
                val tempDir = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", "temp")
                val contentDir =
                    File(
                        context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs",
                        activity.iconConfigFlow.value?.title,
                    )
                // Any earlier temp folder is removed first. Otherwise copyRecursively with
                // overwrite false would fail on files left over from before.
                if (tempDir.exists()) tempDir.deleteRecursively()
                tempDir.mkdirs()
                contentDir.copyRecursively(tempDir, overwrite = false)

                // The temp folder is passed on as backupDir. It is null when isSaving is true.
                tempDir
            } else {
                null
            }

        if (targetDir.exists()) {
            MaterialAlertDialogBuilder(activity, R.style.Lib_M3_Dark_Dialog)
                .setTitle("警告")
                .setMessage("该名称已存在，是否覆盖？")
                .setPositiveButton(
                    "覆盖",
                    OverwriteConfirmListener(activity, targetDir, context, nameHolder, backupDir),
                ).setNegativeButton("取消", null)
                .show()
        } else {
            // The file work runs on the IO dispatcher inside the activity's lifecycleScope, so it
            // is cancelled when that scope ends.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                prepareIconPack(targetDir, activity, context, nameHolder, backupDir)
            }
        }
    }
}
