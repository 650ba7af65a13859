/*
 * Handles a click in one of two modes picked by type: 0 saves and applies a folder expand
 * background, then closes the dialog, and any other value hands a bitmap to a widget's gallery
 * configuration through the hosting image-pick activity. The constructor arguments are loosely
 * typed and cast only inside onClick, so each must match the chosen mode or the click throws
 * ClassCastException.
 */
package app.folder

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.imageselect.ActivityImagePickObservable
import com.cool.launcher.folder.FolderExpandBgBean
import com.google.gson.Gson
import app.task.SettingsHelper
import com.model.s.launcher.FolderIcon
import com.model.s.launcher.ItemInfo
import com.model.s.launcher.Launcher
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.widget.ComposeWidgetView
import com.model.s.launcher.widget.ConfigGalleryAction

class ClickHandler(val launcher: KeyEvent.Callback, val folderIcon: View, val item: Any?,  val alertDialog : Any?, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val icon = folderIcon as FolderIcon
                val folderInfo: ItemInfo = icon.mInfo
                val gson = Gson()
                val data: FolderExpandBgBean = item as FolderExpandBgBean
                val toJson: String = gson.toJson(data)
                val host = launcher as Launcher
                // Stores the bean as JSON under the key folder_bg_ plus the folder id (id 7 gives
                // folder_bg_7). The write is asynchronous, while the view is updated straight away
                // below.
                SettingsHelper.getInstance(host).setStringAsync(
                    "folder_expand_pref",
                    "folder_bg_" + folderInfo.id,
                    toJson
                )
                icon.expandLayout!!.setFolderBg(data)
                SettingData.removeFolderExpandBgColor(host, icon.mInfo.id.toInt())
                (alertDialog as AlertDialog).dismiss()
            }
            else -> {
                val widgetView = launcher as ComposeWidgetView
                val imagePick = widgetView.context as ActivityImagePickObservable
                imagePick.setImagePickListener(ConfigGalleryAction(widgetView, folderIcon as ImageView, item as Bitmap, alertDialog as String))
            }

        }
    }
}
