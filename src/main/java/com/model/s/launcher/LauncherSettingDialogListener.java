/*
 * Handles a LauncherSetting dialog click in one of three ways chosen by kind. Kind 0 opens the
 * system notification listener settings and dismisses the dialog, kind 1 defers to
 * applyMaxFolderGridSize, and any other kind opens a yes/no restore confirmation.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

public final class LauncherSettingDialogListener implements DialogInterface.OnClickListener {

    public final LauncherSetting setting;

    public final int kind;

    public LauncherSettingDialogListener(LauncherSetting setting, int kind) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0: {
                // Throws NullPointerException at once if setting is null.
                this.setting.getClass();
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // NEW_TASK lets the settings screen start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                setting.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 1: {
                LauncherSetting.applyMaxFolderGridSize(setting, dialog);
                return;
            }
            default: {
                this.setting.getClass();
                // The clicked index is handed to the yes button's listener; no simply closes the
                // confirmation.
                new MaterialAlertDialogBuilder(this.setting).setTitle(R.string.pref_more_restore_title).setMessage(R.string.pref_more_restore_item_context).setPositiveButton(R.string.yes, new LauncherSettingClickListener(setting, which)).setNegativeButton(R.string.no, null).show();
                return;
            }
        }
    }
}
