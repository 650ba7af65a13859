/*
 * Gates a preference change behind the feature unlock: the change is accepted when UIUtil reports
 * the feature unlocked, and otherwise only when showUnlockPrompt returns false.
 */
package com.model.s.launcher

import android.app.Activity
import android.content.Context
import android.preference.Preference

import com.model.s.launcher.util.UIUtil
import common.CollectionUtils

private class FeatureChangeListener(private val mContext: Context) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(arg0: Preference, newValue: Any): Boolean {
        // 软件内购
        LauncherSetting.mMissedCallCount
        return if (UIUtil.isFeatureUnlock(mContext)) {
            true
        } else !CollectionUtils.showUnlockPrompt(mContext as Activity)
    }
}
