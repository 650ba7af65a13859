/*
 * Runs one of several menu actions, chosen by the fixed action code given at construction: it
 * broadcasts an apply request, zooms the preview out, or opens a selection dialog. Binding and
 * state are read from MainActivity when the click happens, not when the listener is built.
 */
package app.iconedit

import android.content.Intent
import android.view.View
import app.iconedit.dialog.SelectDialog
import app.util3.LauncherUtils
import com.galnerel.edit.studio.MainActivity
import kotlin.math.roundToInt

/**
 * Menu counterpart of ToolbarClickListener. Any action value other than 0 to 2 refreshes the
 * preview with isComePkgCache true.
 */
class MenuClickListener(
    private val activity: MainActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // While isSaving is true, no broadcast is sent and an alert is shown instead.
                if (activity.isSaving) {
                    LauncherUtils.createAlert(activity, 1, "需要先新建IconPack").show()
                } else {
                    val intent = Intent("apply_icon_pack")
                    // Setting the package limits the broadcast to receivers inside this app.
                    intent.setPackage(activity.application.packageName)
                    intent.putExtra("extra_icon_pack", activity.iconConfigState.value?.title)
                    activity.sendBroadcast(intent)
                }
            }

            1 -> {
                // Zooming out steps 0.1 below the current scaleX and never goes under 0.5. For
                // example, 0.55 becomes 0.5 and the label shows 50%.
                val newScale =
                    (activity.getBinding().previewIcon.scaleX - 0.1f)
                        .coerceAtLeast(0.5f)
                activity.getBinding().scaleText.text = "${(newScale * 100).roundToInt()}%"
                activity.getBinding().previewIcon
                    .animate()
                    .scaleX(newScale)
                    .scaleY(newScale)
                    .setDuration(200)
                    .start()
            }

            2 -> {
                val dialog = SelectDialog()
                // Callbacks of the preview dialog
                dialog.selector = androidx.room.support.c_2(activity, 8)
                dialog.target = androidx.room.c_2(activity, 12)
                dialog.show(activity.supportFragmentManager, "icon_preview")
            }

            else -> activity.updatePreview(isComePkgCache = true)
        }
    }
}
