/*
 * Handles broadcasts for a theme tab fragment by action string. A mine-data change saves the
 * wallpaper JSON from the extra through IconHelper and refreshes the fragment's wallpaper list
 * when it exists; a favorite-data change only saves; other actions do nothing.
 */
package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.feed.ThemeTabFragment
import app.ralrorel.IconHelper

class MineFragmentReceiver(private val outerInstance: ThemeTabFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (TextUtils.equals(
                action,
                "action_download_and_apply_theme"
            )
        ) {
        } else if (TextUtils.equals(action, "action_mine_data_change")) {
            // getStringExtra gives null when the extra is absent, and that null is passed on as
            // is.
            val wallpaperDataJson = intent.getStringExtra("extra_wallpaper_data")
            IconHelper.saveMineWallpaper(context, wallpaperDataJson, false)
            if (outerInstance.wallpaperRecycler != null) {
                outerInstance.wallpaperRecycler!!.refresh()
            }
        } else if (TextUtils.equals(action, "action_favorite_data_change")) {
            val wallpaperDataJson = intent.getStringExtra("extra_wallpaper_data")
            IconHelper.saveFavoriteWallpaper(
                context,
                wallpaperDataJson,
                false
            )
        }
    }
}
