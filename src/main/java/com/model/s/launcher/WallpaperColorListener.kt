/*
 * Responds to wallpaper palette updates by switching the launcher's stored colour settings between
 * a light-wallpaper and a dark-wallpaper scheme. It sorts the palette cached in
 * AutoChangeColorUtil as light or not, then writes the matching values through SettingData. These
 * cover the page indicator, weather icon, icon labels, search bar, dock, folders, status icons and
 * the dimmed text colour. Most user colours are replaced only when they equal the preset of the
 * opposite scheme. A finished ripple animation opens search.
 */
package com.model.s.launcher

import android.graphics.Color
import androidx.palette.graphics.Palette
import com.example.search.view.RippleView
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.util.AutoChangeColorUtil
import com.model.s10.launcher.R
import event.Callback2
import app.ticker.RippleCompleteListener

internal class WallpaperColorListener(private val launcher: Launcher) : Callback2, RippleCompleteListener {
    /**
     * The type argument is ignored, and when no palette is cached the call returns without
     * touching any setting.
     */
    override fun back(type: String?) {
        val palette: Palette? = AutoChangeColorUtil.mWallpaperPalette
        palette.toString()
        if (palette != null) {
            // Only a super-light palette counts as light, and every other palette takes the dark
            // scheme.
            val isLight: String = if (AutoChangeColorUtil.isSuperLight(palette)) {
                "true"
            } else {
                if (AutoChangeColorUtil.isSuperDark(palette)) {
                    "false"
                } else {
                    "false"
                }
            }
            SettingData.getWallpaperIsLight(LauncherApplication.getContext())
            if (isLight == "true") {
                // The light scheme sets the weather icon flag to true and gives the page indicator
                // the wallpaper_change_light colour.
                SettingData.setWeatherIcon(LauncherApplication.getContext(), true)
                SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources()
                        .getColor(R.color.wallpaper_change_light))
                // The label colour is swapped only if it still holds the dark preset, so a colour
                // the user picked is kept. For example, a custom red label stays red.
                if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == launcher.getResources()
                                .getColor(R.color.wallpaper_change_dark)) {
                    SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources()
                            .getColor(R.color.wallpaper_change_light))
                }
                // Opaque white and 0x66ffffff, white at 102/255 (40%) alpha, are the only ones
                // replaced: with 0x24000000 (black at 36/255, about 14%) on S20, or with
                // opaque black otherwise.
                if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == Color.WHITE
                        || SettingData.getSearchBarColor(LauncherApplication.getContext()) == 0x66ffffff) {
                    if (com.model.s.launcher.Utilities.IS_S20_LAUNCHER) {
                        SettingData.setSearchBarColor(
                                LauncherApplication.getContext(),
                                0x24000000)
                    } else {
                        SettingData.setSearchBarColor(LauncherApplication.getContext(), Color.BLACK)
                    }
                }
                // The flag is stored as the same "true" or "false" string computed above.
                SettingData.setWallpaperIsLight(LauncherApplication.getContext(), isLight)
                // The iOS flag is tested first, so if both flags were set, only the iOS branch
                // would run.
                if (com.model.s.launcher.Utilities.IS_IOS_LAUNCHER) {
                    if (SettingData.getDockBgColor(LauncherApplication.getContext()) == Color.WHITE) {
                        SettingData.setDockBgColor(LauncherApplication.getContext(), Color.BLACK)
                    }
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(),
                            "#000000")
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.WHITE) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(),
                                Color.BLACK)
                    }
                } else if (com.model.s.launcher.Utilities.IS_S20_LAUNCHER) {
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(),
                            Color.parseColor("#000000"))
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(),
                            "#000000")

                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.WHITE) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(),
                                Color.BLACK)
                    }
                }
                // The status bar controller may be absent, so it is checked before it is told the
                // mode.
                if (launcher.getStatusColorController() != null) {
                    launcher.getStatusColorController().updateStatusColorMode(true)
                }
                SettingData.setDesktopStatusDarkIcon(LauncherApplication.getContext(), true)
                // Dimming is switched off for a light wallpaper here and switched on in the dark
                // branch.
                BubbleTextView.updateDimmedColor(LauncherApplication.getContext(), false)
            } else {
                // The dark scheme mirrors the light one, turning the weather icon flag off and
                // using the wallpaper_change_dark indicator colour.
                SettingData.setWeatherIcon(LauncherApplication.getContext(), false)
                SettingData.setPageIndicatorColor(LauncherApplication.getContext(), launcher.getResources()
                        .getColor(R.color.wallpaper_change_dark))
                if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == launcher.getResources()
                                .getColor(R.color.wallpaper_change_light)) {
                    SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), launcher.getResources()
                            .getColor(R.color.wallpaper_change_dark))
                }
                // Only a pure black search bar gets the dark-wallpaper colour, and any other value
                // is left alone.
                if (SettingData.getSearchBarColor(
                                LauncherApplication.getContext()
                        ) ==
                        Color.BLACK) {
                    SettingData.setSearchBarColor(
                            LauncherApplication.getContext(),
                            launcher.getResources()
                                    .getColor(R.color.wallpaper_change_searchbar_dark))
                }
                SettingData.setWallpaperIsLight(LauncherApplication.getContext(), isLight)
                if (com.model.s.launcher.Utilities.IS_IOS_LAUNCHER) {
                    // The dock swaps back from black to white only if it is still black.
                    if (SettingData.getDockBgColor(LauncherApplication.getContext()) == Color.BLACK) {
                        SettingData.setDockBgColor(LauncherApplication.getContext(), Color.WHITE)
                    }
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(),
                            Color.parseColor("#ffffff"))
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(),
                            "#FFFFFF")

                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.BLACK) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(),
                                Color.WHITE)
                    }
                } else if (com.model.s.launcher.Utilities.IS_S20_LAUNCHER) {
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(),
                            Color.parseColor("#ffffff"))
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(),
                            "#FFFFFF")

                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == Color.BLACK) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(),
                                Color.WHITE)
                    }
                }
                // Passing false selects the dark-wallpaper status mode, matching the false stored
                // for dark status icons below.
                if (launcher.getStatusColorController() != null) {
                    launcher.getStatusColorController().updateStatusColorMode(false)
                }
                SettingData.setDesktopStatusDarkIcon(LauncherApplication.getContext(), false)
                BubbleTextView.updateDimmedColor(LauncherApplication.getContext(), true)
            }
        }
    }

    /**
     * A finished ripple on the search view opens the same search that action code 7 opens.
     */
    override fun onComplete(view: RippleView) {
        launcher.onSearchRequested()
    }

}
