/*
 * Wraps an optional earlier click listener behind the feature unlock check. When UIUtil reports
 * the feature unlocked, or when showUnlockPrompt returns false, it forwards the click to that
 * listener and returns true.
 */
package com.model.s.launcher

import android.app.Activity
import android.content.Context
import android.preference.Preference

import com.model.s.launcher.util.UIUtil
import common.CollectionUtils

private class FeatureClickListener(private val mContext: Context, private val oldClickListener: Preference.OnPreferenceClickListener?) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        // 软件内购
        LauncherSetting.mMissedCallCount
        if (UIUtil.isFeatureUnlock(mContext)) {
            if (oldClickListener != null) oldClickListener.onPreferenceClick(preference)
            return true
        }
        // When showUnlockPrompt returns true, the wrapped listener is never called and the click
        // reports false.
        return if (!CollectionUtils.showUnlockPrompt(mContext as Activity)) {
            if (oldClickListener != null) oldClickListener.onPreferenceClick(preference)
            true
        } else false
    }

}
