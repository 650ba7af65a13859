package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.feed.ThemeTabFragment2

/**
 * The theme tab's receiver: a theme installed or uninstalled refreshes the latest page, and the
 * request to open categories (sent by the theme list's "more" item) moves to the categories tab.
 */
class ThemeReceiver(private val outerInstance: ThemeTabFragment2) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") ||
            TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")
        ) {
            outerInstance.latestView?.refresh()
            outerInstance.feedView?.loadData()
        } else if (TextUtils.equals(action, "goto_categories_action")) {
            outerInstance.selectTab(1)
        }
    }
}
