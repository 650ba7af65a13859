package com.model.s.launcher.setting.pref;

import android.app.Activity;
import android.preference.Preference;

import com.model.s.launcher.LauncherSetting;

/**
 * The desktop grid-size row's click (kind 0): the settings' grid dialog, over the desktop settings
 * screen that holds the row (the preference's context), which shows the chosen grid.
 */
final class DesktopPrefActivity$2 implements Preference.OnPreferenceClickListener {
    public final int kind;

    DesktopPrefActivity$2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        LauncherSetting.showDesktopGridSizeDialog((Activity) preference.getContext(), null);
        return false;
    }
}
