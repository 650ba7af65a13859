package com.model.s.launcher.setting.sub;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The positive button of a permission tip. Kind 2 (the icon studio's storage tip, which asks for
 * the icon_studio folder): the studio editor's folder picker opens (MainActivity.openFolderPicker).
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PermissionDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            ((com.galnerel.edit.studio.MainActivity) activity).openFolderPicker();
        }
        dialog.dismiss();
    }
}
