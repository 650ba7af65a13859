/*
 * Routes a dialog button click to one of two text-size appliers on LauncherSetting and passes
 * along the activity and dialog. Code 0 applies the folder text size; any other code applies the
 * desktop text size.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class LauncherSettingConfirmListener implements DialogInterface.OnClickListener {

    public final int action;

    public final LauncherSetting setting;

    public final Activity activity;

    public LauncherSettingConfirmListener(LauncherSetting setting,
                                          Activity activity,
                                          int action) {

        this.action = action;
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Only 0 is tested, so codes such as 1 or -1 both reach the desktop text branch.
        switch (action) {

            case 0:

                LauncherSetting.applyFolderTextSize(setting, activity, dialog);
                break;

            default:

                LauncherSetting.applyDesktopTextSize(setting, activity, dialog);
                break;
        }
    }
}
