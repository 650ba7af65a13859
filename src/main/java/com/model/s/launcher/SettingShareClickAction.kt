/*
 * Handles preference clicks chosen by actionIndex: 0 shares the app, 1 opens the drawer
 * preferences, and any other index leads to the security and privacy screen or to the unlock
 * pattern flow.
 */
package com.model.s.launcher

import android.content.Intent
import android.preference.Preference
import android.text.TextUtils

import com.model.s.launcher.locker.UnlockPatternActivity
import com.model.s.launcher.setting.data.SettingData
import com.model.s.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity
import com.model.s.launcher.util.UIUtil

/**
 * 界面跳转：分享、抽屉设置、私有空间解锁
 * */
private class SettingShareClickAction @JvmOverloads internal constructor(private val launcherSetting: LauncherSetting, internal
val actionIndex: Int) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (actionIndex) {
            0 -> {
                UIUtil.shareApp(launcherSetting)
            }
            1 -> {
                // A failed start is only printed, and the click still counts as handled.
                try {
                    launcherSetting.startActivity(Intent(launcherSetting, ABCDrawerPrefActivity::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            else -> {
                // On the iOS-style launcher the security screen opens directly and the click
                // counts as handled.
                if (Utilities.IS_IOS_LAUNCHER) {
                    ABCCommonSecurityAndPrivacyPrefActivity.startPrefActivity(launcherSetting)
                    return true
                }
                // A non-empty stored pattern sends the user through UnlockPatternActivity with
                // request code 1102. An empty or null pattern shows a notices dialog with 101
                // instead.
                if (!TextUtils.isEmpty(SettingData.getCommonChangeUnlockPattern(launcherSetting))) {
                    UnlockPatternActivity.startUnlockActivity(launcherSetting, null, null, 1102)
                } else {
                    LauncherSetting.showNoticesPrefDialog(launcherSetting, 101)
                }
                return false
            }
        }
        return false
    }
}
