/*
 * Starts the lock pattern chooser with a code picked from action, then dismisses the dialog.
 * Action 101 uses 1108 when Utilities.IS_IOS_LAUNCHER is set and 1102 otherwise, and 102 uses
 * 1107.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;

import com.model.s.launcher.locker.ChooseLockPattern;

public final class LockPatternDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Activity activity;

    public LockPatternDialogListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 101: {
                if (Utilities.IS_IOS_LAUNCHER) {
                    ChooseLockPattern.startChooseLockActivity(this.activity, 1108);
                } else {
                    ChooseLockPattern.startChooseLockActivity(this.activity, 1102);
                }
                break;
            }
            case 102: {
                ChooseLockPattern.startChooseLockActivity(this.activity, 1107);
                break;
            }
        }
        // Runs after every case, so the dialog always closes; any other action does nothing else.
        dialog.dismiss();
    }
}
