/*
 * Handles a dialog click about the draw-over-apps permission. Action 0 opens the system overlay
 * permission screen for this package itself, while any other action leaves the work, dismissal
 * included, to LauncherSetting.openOverlayPermissionSettings.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.model.s10.launcher.R;

public final class OverlayPermissionDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Activity activity;

    public OverlayPermissionDialogListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                try {
                    // The package: URI scopes the settings screen to this app, as "package:"
                    // followed by its package name.
                    Uri packageUri = Uri.parse("package:" + activity.getPackageName());
                    Intent lp = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri);
                    // 2112 is the request code the activity's onActivityResult will receive.
                    activity.startActivityForResult(lp, 2112);
                } catch (Exception e) {
                    // If the screen cannot be opened, a toast shows instead and the dialog still
                    // closes.
                    Toast.makeText(activity, R.string.go_to_overlay_permission_fail, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                return;
            }
            default: {
                LauncherSetting.openOverlayPermissionSettings(activity, dialog);
                return;
            }
        }
    }
}
