package com.model.s.launcher;

import android.content.DialogInterface;

/**
 * A dialog of the settings closed. Kind 1: the default-launcher prompt (the settings row's
 * LauncherSetting$6), after which the row shows again whether this app is now the default.
 */
public final class EditItemInfoDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public EditItemInfoDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 1) {
            LauncherSetting.setUpdataDefaultLauncherSummarry(((LauncherSetting$6) target).this$0, false);
        }
    }
}
