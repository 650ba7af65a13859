/*
 * When the preference is clicked, it hands the stored preference screen to the settings object so
 * that object can set up the action bar for the screen's dialog.
 */
package com.model.s.launcher;

import android.preference.Preference;
import android.preference.PreferenceScreen;

public final class InitDialogActionBarListener implements Preference.OnPreferenceClickListener {

    public final LauncherSetting setting;

    public final PreferenceScreen screen;

    public InitDialogActionBarListener(LauncherSetting setting, PreferenceScreen screen) {

        this.setting = setting;
        this.screen = screen;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        setting.initDialogActionBar(screen);

        // Returning false leaves the click unhandled, so the preference's normal click handling
        // still runs.
        return false;
    }
}
