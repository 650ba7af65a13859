/*
 * Forwards any button click of a dialog to LauncherSetting.applyIconScale together with the stored
 * setting, preference, activity and dialog; which button was pressed is not passed on.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

public final class LauncherSettingDialogClickListener implements DialogInterface.OnClickListener {

    public final LauncherSetting setting;

    public final Preference preference;

    public final Activity activity;

    public LauncherSettingDialogClickListener(Activity activity, Preference pref, LauncherSetting setting) {
        this.setting = setting;
        this.preference = pref;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LauncherSetting.applyIconScale(setting, preference, activity, dialog);
    }
}
