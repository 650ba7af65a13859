/*
 * Shares the app through UIUtil.shareApp when the preference is clicked, and returns true to mark
 * the click as handled.
 */
package com.model.s.launcher;

import android.preference.Preference;

import com.model.s.launcher.util.UIUtil;

public final class ShareAppPreferenceListener implements Preference.OnPreferenceClickListener {

    public final LauncherSetting setting;

    public ShareAppPreferenceListener(LauncherSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        UIUtil.shareApp(this.setting);
        return true;
    }
}
