package com.model.s.launcher.setting.pref;

import android.preference.Preference;

/**
 * The desktop grid-size row's click (kind 0). It holds no activity, nothing starts
 * DesktopPrefActivity and no file tells what the click opened: the plainest form, it does nothing.
 */
final class DesktopPrefActivity$2 implements Preference.OnPreferenceClickListener {
    public final int kind;

    DesktopPrefActivity$2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
