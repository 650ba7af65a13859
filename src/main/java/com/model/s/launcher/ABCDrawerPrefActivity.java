package com.model.s.launcher;

import android.os.Bundle;

import com.model.s.launcher.setting.pref.BaseSettingActivity;
import com.model.s10.launcher.R;

/** The app drawer settings: its orientation and the recent-apps row. */
public class ABCDrawerPrefActivity extends BaseSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.launcher_settings_drawer);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mToolbar != null) mToolbar.setTitle(R.string.pref_drawer_title);
    }

    /** The drawer settings' dialog was answered (DialogClickDispatcher kind 0): it closes. */
    public static void onDialogClick(ABCDrawerPrefActivity activity, android.app.Activity host,
            android.content.DialogInterface dialog) {
        dialog.dismiss();
    }
}
