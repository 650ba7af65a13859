package com.model.s.launcher.setting.sub;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * The positive button of a permission tip. Kind 2 (the icon studio's storage tip): asks for read
 * and write access to the storage; the activity's onRequestPermissionsResult (request code 2) goes on.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public static final int REQUEST_STORAGE = 2;

    public final Activity activity;
    public final int kind;

    public PermissionDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
        dialog.dismiss();
    }
}
