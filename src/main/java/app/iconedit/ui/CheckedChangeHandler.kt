/*
 * Routes a RadioGroup selection change to one of two screens chosen by mode. With mode 0 the
 * target is a ColorSelectDialogFragment, and the choice switches the edited color slot between a
 * fixed color and its source. With any other mode the target is a SimpleStoreActivity, and the
 * choice swaps the shown store tab. The target is cast on every change, so the mode must match the
 * object passed in, or a ClassCastException follows.
 */
package app.iconedit.ui

import android.view.View
import android.widget.RadioGroup
import app.feed.LiveWallpaperTabFragment
import app.feed.ThemeTabFragment
import app.feed.ThemeTabFragment2
import app.feed.WallpaperTabFragment
import com.galnerel.edit.studio.bean.ColorInfo
import com.welrovan.theme.store.SimpleStoreActivity
import com.model.s10.launcher.R

class CheckedChangeHandler(val target: Any, val mode: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (mode) {
            0 -> {
                val fragment = target as ColorSelectDialogFragment
                when (checkedId) {
                    R.id.fixed -> {
                        fragment.binding.colorPickerContainer.visibility = View.VISIBLE
                        // The slot written is colorSource at the dialog's index, the same index
                        // the dialog uses for hexCode.
                        fragment.colorInfo.colorSource[fragment.index] = ColorInfo.FIXED
                    }

                    R.id.source -> {
                        // INVISIBLE rather than GONE keeps the picker's space in the layout, so
                        // switching source does not resize the dialog.
                        fragment.binding.colorPickerContainer.visibility = View.INVISIBLE
                        fragment.colorInfo.colorSource[fragment.index] =
                            ColorInfo.SOURCE
                    }

                }

                // Runs after every change, even for an id that matches neither button, so the
                // caller can redraw with the new source.
                fragment.onColorChangeListener.invoke()

            }

            else -> {
                val activity = target as SimpleStoreActivity
                var fragment = activity.currentFragment
                // Falls back to whatever sits in the fragment container when the activity has not
                // recorded a current fragment yet.
                if (fragment == null) fragment = activity.supportFragmentManager.findFragmentById(
                    R.id.fragment
                )
                // Ids other than the four tabs leave the shown fragment unchanged.
                when (checkedId) {
                    R.id.theme_tab -> {
                        // Each tab fragment is created on its first selection and kept on the
                        // activity, so later switches reuse the same instance.
                        if (activity.themeTabFragment == null) activity.themeTabFragment =
                            ThemeTabFragment2()
                        activity.replaceFragment(fragment, activity.themeTabFragment!!, "THEME")
                    }

                    R.id.wallpaper_tab -> {
                        if (activity.wallpaperTabFragment == null) activity.wallpaperTabFragment =
                            WallpaperTabFragment()
                        activity.replaceFragment(
                            fragment,
                            activity.wallpaperTabFragment!!,
                            "WALLPAPER"
                        )
                    }

                    R.id.live_wallpaper_tab -> {
                        if (activity.liveWallpaperTabFragment == null) activity.liveWallpaperTabFragment =
                            LiveWallpaperTabFragment()
                        activity.replaceFragment(
                            fragment,
                            activity.liveWallpaperTabFragment!!,
                            "LIVE_WALLPAPER"
                        )
                    }

                    R.id.mine_tab -> {
                        // The mine tab is built from ThemeTabFragment, while the theme tab uses
                        // ThemeTabFragment2.
                        if (activity.mineTabFragment == null) activity.mineTabFragment =
                            ThemeTabFragment()
                        activity.replaceFragment(fragment, activity.mineTabFragment!!, "MINE")
                    }
                }
            }
        }
    }
}
