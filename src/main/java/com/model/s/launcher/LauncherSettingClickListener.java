/*
 * Restores one backup when its dialog entry is clicked, using the index fixed at construction.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

public final class LauncherSettingClickListener implements DialogInterface.OnClickListener {

    public final LauncherSetting setting;

    public final int which;

    public LauncherSettingClickListener(LauncherSetting setting, int which) {

        this.setting = setting;
        this.which = which;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {

        // The click's own id argument is ignored; the stored which alone picks the backup.
        LauncherSetting.restoreBackup(setting, which, dialog);
    }
}
