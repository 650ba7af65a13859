/*
 * Runs a toolbar action chosen by its fixed code. The next-app action starts after the currently
 * loaded entry in iconPacks and looks for the next one that has an AdaptiveDrawable or a component
 * in the pack map. It emits that entry to loadedState and counts steps in pendingRequests, and
 * wraps back to the first supported entry when none remain.
 */
package app.iconedit

import android.view.View
import com.galnerel.edit.studio.MainActivity
import drawable.AdaptiveDrawable
import kotlin.math.roundToInt

/**
 * Handles one toolbar button. Action 0 renames, 1 zooms in, 2 moves to the next app, and any other
 * value refreshes the preview with isComePkgCache false.
 */
class ToolbarClickListener(
    private val activity: MainActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.showRenameDialog("新建 IconPack")
            1 -> {
                // Zooming in is capped at 2.0. For example, 1.95 becomes 2.0 and the label shows
                // 200%.
                val newScale =
                    (activity.getBinding().previewIcon.scaleX + 0.1f)
                        .coerceAtMost(2.0f)
                activity.getBinding().scaleText.text = "${(newScale * 100).roundToInt()}%"
                activity.getBinding().previewIcon
                    .animate()
                    .scaleX(newScale)
                    .scaleY(newScale)
                    .setDuration(200)
                    .start()
            }

            2 -> {
                if (activity.iconPacksState.value.isEmpty()) return
                // No step is taken once pendingRequests has reached either the list size or 5.
                if (activity.pendingRequests >=
                    activity.iconPacks.value.size ||
                    activity.pendingRequests >= 5
                ) {
                    return
                }
                val fullList = activity.iconPacks.value
                val currentInLoaded = activity.loadedState.value
                // Search for the next supported app after the current one
                val nextIndex = fullList.indexOf(currentInLoaded) + 1
                val nextApp =
                    activity.iconPacks.value
                        .subList(nextIndex, activity.iconPacks.value.size)
                        .firstOrNull { it.drawable is AdaptiveDrawable || it.componentName.toString() in activity.styleViewModel.value.getPackMap() }
                activity.loadedState.tryEmit(nextApp)
                if (activity.loadedState.value == null) {
                    // Nothing after the current app: start again from the first supported one
                    activity.pendingRequests = 0
                    activity.loadedState.tryEmit(activity.iconPacks.value.firstOrNull { it.drawable is AdaptiveDrawable || it.componentName.toString() in activity.styleViewModel.value.getPackMap() })
                    return
                }
                // pendingRequests counts successful steps and wraps at 5. For example, the fifth
                // step sets it to 5 and then at once back to 0.
                activity.pendingRequests++
                if (activity.pendingRequests >= 5) activity.pendingRequests = 0
            }
            else -> activity.updatePreview(isComePkgCache = false)
        }
    }
}
