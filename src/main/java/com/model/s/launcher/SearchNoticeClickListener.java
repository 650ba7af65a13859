/*
 * Handles dialog clicks for three modes. Mode 0 logs click_desktop_search_cancel and dismisses,
 * and mode 1 opens the system usage-access settings screen and dismisses. Any other mode passes
 * the clicked index to Launcher.onDialogItemClick.
 */
package com.model.s.launcher;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import app.util3.LauncherUtils;

public final class SearchNoticeClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Launcher launcher;

    public SearchNoticeClickListener(Launcher launcher, int i) {
        mode = i;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                LauncherUtils.logEvent(launcher.getApplicationContext(), "click_desktop_search_cancel");
                dialog.dismiss();
                break;
            }
            case 1: {
                Launcher activity = launcher;
                activity.getClass();
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // A device without a usage-access settings screen throws
                // ActivityNotFoundException, which is printed. The dialog is dismissed either way.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                break;
            }
            default: {
                Launcher.onDialogItemClick(launcher, dialog, which);
                break;
            }
        }
    }
}
