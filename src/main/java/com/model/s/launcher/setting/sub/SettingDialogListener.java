package com.model.s.launcher.setting.sub;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The positive button of a quick-setting switch's permission tip. Kind 4 (Bluetooth): the system
 * can't switch Bluetooth for the launcher, so the Bluetooth settings are opened for the user.
 */
public class SettingDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4 && dialog instanceof Dialog) {
            Context context = ((Dialog) dialog).getContext();
            try {
                context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                // No Bluetooth settings on this device.
            }
        }
        dialog.dismiss();
    }
}
