/*
 * Routes a dialog button click to one of four actions chosen by the mode given at construction,
 * casting the stored target to the type that mode expects. Mode 0 makes this launcher the default,
 * mode 1 hands the dialog to the dock gestures screen, mode 2 restores preference values, and any
 * other mode stops a font scan.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

import com.model.s.launcher.data.UserFonts;
import com.model.s.launcher.setting.data.SettingData;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogActionListener(Object result, int i) {
        mode = i;
        target = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Mode 0 expects the target to be a LauncherSetting$6 instance, whose this$0 field
                // gives the owning LauncherSetting.
                LauncherSetting setting = ((LauncherSetting$6)target).this$0;
                try {
                    LauncherSetting.makeDefaultLauncherPre(setting);
                    LauncherSetting.setUpdataDefaultLauncherSummarry(setting, false);
                    dialog.dismiss();
                } catch (final Exception ex) {}
                break;
            }
            case 1: {
                DockGesturesInfo.dismissDialog(((DockGesturesInfo)target), dialog);
                break;
            }
            case 2: {
                SettingData.restorePrefValue(((LauncherSetting)target));
                dialog.dismiss();
                break;
            }
            default: {
                ((UserFonts)target).StopScaning();
                dialog.dismiss();
                break;
            }
        }
    }
}
