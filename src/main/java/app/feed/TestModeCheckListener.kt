/*
 * Saves the theme test-mode switch and mirrors it into ThemeTabFragment2's static flag. It then
 * reloads the theme config, announces the change in a toast and reloads the feed's wallpapers when
 * the feed view exists.
 */
package app.feed

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.Toast
import b.AnalyticsHelper
import com.welrovan.theme.store.config.ThemeConfigService

class TestModeCheckListener(val fragment: ThemeTabFragment2, val ctx: Context) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        val context = fragment.requireContext()
        // Preferences are reached through the fragment, which throws if it is detached, while the
        // toast below uses the ctx passed in.
        val edit = PreferenceManager.getDefaultSharedPreferences(context).edit()
        edit.putBoolean("theme_test_mode", isChecked)
        edit.apply()
        ThemeTabFragment2.testMode = isChecked
        ThemeConfigService.refreshConfig(fragment.requireContext())
        val msg = if (isChecked) "测试模式已开启" else "测试模式已关闭"
        val toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
        // Only on API levels 24 and 25 does the toast go through patchToast before it is shown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            AnalyticsHelper.patchToast(toast)
        }
        toast.show()
        val themeFeedView = fragment.feedView
        if (themeFeedView != null) {
            themeFeedView.reloadWallpapers()
        }
    }
}
