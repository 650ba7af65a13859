/*
 * Refreshes the latest, feed and category views of a wallpaper tab fragment when a theme is
 * installed or uninstalled or the online wallpaper action arrives; other actions are ignored.
 */
package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.feed.WallpaperTabFragment

class WallpaperFragmentReceiver(private val outerInstance: WallpaperTabFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (TextUtils.equals(
                action,
                "com.welrovan.themeaction_uninstalled_theme"
            ) || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme") ||
            TextUtils.equals(
                action,
                "com.welrovan.theme_WALLPAPER_ONLINE_ACTION"
            )
        ) {
            // The views are nullable, so each is refreshed only if it exists when the broadcast
            // arrives.
            if (outerInstance.latestView != null) {
                outerInstance.latestView!!.refresh()
            }
            if (outerInstance.feedView != null) {
                outerInstance.feedView!!.refresh()
            }
            outerInstance.categoryView?.refresh()
        }
    }
}
