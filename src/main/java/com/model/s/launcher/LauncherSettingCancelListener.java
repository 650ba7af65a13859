/*
 * Routes a dialog button click to one of two setting appliers on LauncherSetting and passes along
 * the activity and dialog. Code 0 applies the desktop grid size; any other code applies the dock
 * icon size.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

public final class LauncherSettingCancelListener implements DialogInterface.OnClickListener {

    public final int action;

    public final LauncherSetting setting;

    public final Activity activity;

    public LauncherSettingCancelListener(LauncherSetting setting,
                                         Activity activity,
                                         int action) {

        this.action = action;
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Only 0 is singled out, so codes such as 1 or -1 both reach the dock icon branch.
        switch (action) {

            case 0:

                LauncherSetting.applyDesktopGridSize(setting, activity, dialog);
                break;

            default:

                LauncherSetting.applyDockIconSize(setting, activity, dialog);
                break;
        }
    }
}
