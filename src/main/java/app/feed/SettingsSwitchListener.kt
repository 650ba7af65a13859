/*
 * Routes the checked state of several switches through one listener class, with kind choosing
 * which screen or editor receives it. Kind 0 saves the wallpaper test mode and mirrors it into a
 * static field. It then reloads the wallpaper config, shows a toast and refreshes whichever of the
 * three wallpaper views exist. Kinds 1 and 2 copy the state into an activity field, and kind 2
 * also applies it. Kind 3 and every other value toggle a shadow or stroke setting and ask
 * EditPreviewHelper to redraw the preview.
 */
package app.feed

import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.Toast
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.theme.store.config.WpaperConfigService
import com.videoclip.VideoClipActivity
import app.ralrorel.EditPreviewHelper
import app.iconedit.ui.ShadowFragment
import app.iconedit.ui.StrokeFragment
import app.util3.LauncherUtils

/**
 * One listener serves several switches. `kind` picks the branch, and target must be the type that
 * branch casts to, or a ClassCastException follows.
 */
class SettingsSwitchListener(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as WallpaperTabFragment
                val context = fragment.requireContext()
                val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
                edit.putBoolean("wallpaper_test_mode", isChecked)
                edit.apply()
                // The static flag is set after the preference edit is applied and before
                // refreshConfig, so the config reload starts with both already holding the new
                // mode.
                WallpaperTabFragment.testMode = isChecked
                WpaperConfigService.refreshConfig(fragment.requireContext())
                val msg = if (isChecked) "测试模式已开启" else "测试模式已关闭"
                LauncherUtils.makeToast(fragment.getContext(), Toast.LENGTH_SHORT, msg).show()
                // Each view is refreshed only if the fragment holds it, and a null view is
                // skipped.
                fragment.latestView?.refresh()
                fragment.categoryView?.refresh()
                fragment.feedView?.refresh()
            }
            1 -> (target as EditInfoActivity).applyInDrawer = isChecked
            2 -> {
                val videoClipActivity = target as VideoClipActivity
                videoClipActivity.checkedState = isChecked
                videoClipActivity.applyCheckedState(isChecked)
            }
            // Kind 3 and the else branch differ only in the fragment type. Any kind outside 0 to
            // 3, negatives included, falls to the stroke branch.
            3 -> {
                (target as ShadowFragment).shadow.enabled = isChecked
                EditPreviewHelper.notifyChanged((target as ShadowFragment).requireContext())
            }
            else -> {
                (target as StrokeFragment).stroke.enabled = isChecked
                EditPreviewHelper.notifyChanged((target as StrokeFragment).requireContext())
            }
        }
    }
}
