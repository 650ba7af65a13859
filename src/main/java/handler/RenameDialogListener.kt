package handler

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The confirm button of the icon studio's name dialog: the pack is saved under the typed name, in
 * configsPath/<name>. When the name changed, the files of the old folder (configsPath/<oldName>)
 * are merged into the new one and the old folder goes (MainActivity.exportIconPack). A blank name
 * saves nothing. The export writes files, so it runs on the IO dispatcher.
 */
class RenameDialogListener(
    val oldName: String,
    val editText: EditText,
    val context: Context,
    val configsPath: String,
    val activity: MainActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val newName = editText.text.toString().trim()
        if (newName.isEmpty()) return
        val configDir = File(configsPath, newName)
        val oldDir = File(configsPath, oldName)
        val sourceDir = if (oldName.isNotEmpty() && oldName != newName && oldDir.isDirectory) oldDir else null
        activity.lifecycleScope.launch(Dispatchers.IO) {
            configDir.mkdirs()
            MainActivity.exportIconPack(activity, context, configDir, newName, sourceDir)
        }
    }
}
