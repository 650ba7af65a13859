/*
 * Maps a dialog button click to one of four static Launcher handlers by the mode chosen at
 * construction: 0 confirms, 1 applies, 2 cancels, and any other value dismisses. Each handler
 * receives the launcher and the clicked dialog, and the button index is not passed on.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

public final class LauncherDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Launcher launcher;

    public LauncherDialogListener(Launcher launcher, int i) {
        mode = i;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Launcher.onDialogConfirm(launcher, dialog);
                break;
            }
            case 1: {
                Launcher.onDialogApply(launcher, dialog);
                break;
            }
            case 2: {
                Launcher.onDialogCancel(launcher, dialog);
                break;
            }
            default: {
                Launcher.onDialogDismiss(launcher, dialog);
                break;
            }
        }
    }
}
