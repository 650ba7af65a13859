/*
 * Builds the app library settings from the launcher_settings_library XML and gives the
 * "app_library" screen a click handler built from LibrarySettingActivity$2. Once the base class
 * has finished its post-create work, it titles the toolbar.
 */
package com.model.s.launcher.setting.pref;

import android.os.Bundle;
import android.preference.PreferenceScreen;

import com.model.s10.launcher.R;

/**
 * The app library settings; its nested screens open as dialogs styled like this screen
 * (LibrarySettingActivity$2).
 */
public class LibrarySettingActivity extends BaseSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.launcher_settings_library);
        PreferenceScreen appLibrary = (PreferenceScreen) findPreference("app_library");
        // The lookup gives null when the XML holds no such key, and then no handler is set.
        if (appLibrary != null) {
            appLibrary.setOnPreferenceClickListener(new LibrarySettingActivity$2(this, appLibrary));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toolbar belongs to the base class and can be null, so the title is set only when it
        // exists.
        if (mToolbar != null) {
            mToolbar.setTitle(R.string.pref_library_title);
        }
    }
}
