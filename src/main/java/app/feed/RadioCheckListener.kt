/*
 * Handles radio-group changes for one of two screens, chosen by kind. On the shape screen it puts
 * a stroke preset on the config and refreshes the preview; on the folder screen it sets the
 * swipe-open gesture and updates the layout.
 */
package app.feed

import android.widget.RadioGroup
import com.model.s.launcher.folder.FolderSuperConfigActivity
import com.model.s10.launcher.R

class RadioCheckListener(
    private val target: Any,
    private val kind: Int  // 0 = ShapeConfig, 1 = FolderSuperConfig
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any kind other than 0 takes the folder branch, so target must then be a
        // FolderSuperConfigActivity or the cast throws.
        when (kind) {
            0 -> {
                val fragment = target as ShapeConfigFragment
                // An id not listed here changes nothing and starts no preview.
                when (checkedId) {
                    R.id.none -> { val iconConfig = fragment.config!!; iconConfig.strokeColor = 0; iconConfig.strokeColorAutoFit = false; fragment.launchPreviewJob() }
                    R.id.translucent -> { val iconConfig = fragment.config!!; iconConfig.strokeColor = -1996488705; iconConfig.strokeColorAutoFit = false; fragment.launchPreviewJob() }
                    R.id.stroke_white -> { val iconConfig = fragment.config!!; iconConfig.strokeColor = -1; iconConfig.strokeColorAutoFit = false; fragment.launchPreviewJob() }
                    // Only this preset turns auto-fit on; every other preset turns it off.
                    R.id.stroke_auto_fit -> { val iconConfig = fragment.config!!; iconConfig.strokeColorAutoFit = true; iconConfig.strokeColor = 267461462; fragment.launchPreviewJob() }
                }
            }
            else -> {
                val folderSuper = target as FolderSuperConfigActivity
                // Any other checked id, including -1 when the group is cleared, turns the gesture
                // off.
                folderSuper.swipeOpenGesture = checkedId == R.id.swipe_open
                folderSuper.folderSuperLayout.setSwiperOpen(folderSuper.swipeOpenGesture)
                folderSuper.folderSuperLayout.update()
            }
        }
    }
}
