package handler

import android.widget.EditText
import app.iconedit.NameInputConfirmListener
import com.galnerel.edit.studio.MainActivity
import kotlin.jvm.internal.Ref

/**
 * The confirm button of the icon studio's name dialog under the name MainActivity gives it:
 * app.iconedit.NameInputConfirmListener, which takes the name the dialog opened with in a Ref (the
 * variable that MainActivity.showRenameDialog's dialog shares with it). A blank name only shows a
 * toast; an existing name asks before it is overwritten; the pack is saved in configsPath/<name>.
 */
fun RenameDialogListener(
    oldName: String,
    editText: EditText,
    context: MainActivity,
    configsPath: String,
    activity: MainActivity,
): NameInputConfirmListener {
    val name = Ref.ObjectRef<String?>()
    name.element = oldName
    return NameInputConfirmListener(name, editText, context, configsPath, activity)
}
