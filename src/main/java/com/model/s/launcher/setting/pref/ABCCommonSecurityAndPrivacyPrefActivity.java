package com.model.s.launcher.setting.pref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.model.s10.launcher.R;

/** Security and privacy: locking the desktop and hidden apps, and the private folder. */
public class ABCCommonSecurityAndPrivacyPrefActivity extends BaseSettingActivity {
    public static void startPrefActivity(Context context) {
        context.startActivity(new Intent(context, ABCCommonSecurityAndPrivacyPrefActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.launcher_settings_security);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mToolbar != null) mToolbar.setTitle(R.string.pref_security_title);
    }
}
