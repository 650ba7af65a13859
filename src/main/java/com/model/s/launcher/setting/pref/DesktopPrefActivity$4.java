package com.model.s.launcher.setting.pref;

import android.preference.Preference;

import com.model.s.launcher.setting.sub.IconListPreference;
import com.model.s10.launcher.R;

/**
 * The desktop's vertical margin row: a new choice (an index into pref_desktop_margin_entries, kept
 * by the list preference as a string) is shown as the row's summary and then stored.
 */
final class DesktopPrefActivity$4 implements Preference.OnPreferenceChangeListener {
    final DesktopPrefActivity outer;
    final IconListPreference pref;

    DesktopPrefActivity$4(DesktopPrefActivity activity, IconListPreference pref) {
        this.outer = activity;
        this.pref = pref;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String[] entries = outer.getResources().getStringArray(R.array.pref_desktop_margin_entries);
        pref.setSummary(entries[Integer.parseInt(String.valueOf(newValue))]);
        return true;
    }
}
