package com.model.s.launcher.setting.pref;

import android.preference.Preference;

/**
 * A row listener of the security screen whose dialog opens the system settings
 * (PrefDialogClickListener kind 0 reads outer). No row names it and no file tells what the click
 * showed: the plainest form, it does nothing.
 */
final class ABCCommonSecurityAndPrivacyPrefActivity$1 implements Preference.OnPreferenceClickListener {
    final ABCCommonSecurityAndPrivacyPrefActivity outer;

    ABCCommonSecurityAndPrivacyPrefActivity$1(ABCCommonSecurityAndPrivacyPrefActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
