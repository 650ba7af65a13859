/*
 * Handles a click on one of two dialogs, chosen by action. Code 0 opens the system screen for
 * granting permission to draw over other apps. Any other code backs up launcher data under the
 * name typed into the dialog. Both paths dismiss the dialog at the end, except when the typed name
 * is empty, which shows a toast and returns first.
 */
package com.model.s.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.model.s.launcher.util.FileUtil;
import com.model.s.launcher.util.UIUtil;
import com.model.s10.launcher.R;

public final class BackupDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Activity activity;

    public BackupDialogClickListener(Activity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {

            case 0: {

                try {

                    // Ask for the permission to draw over other apps.
                    Intent intent = new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            "package:" + activity.getPackageName()));

                    // Request code 2112 is what the activity's onActivityResult receives when the
                    // user comes back from the permission screen.
                    activity.startActivityForResult(intent, 2112);

                } catch (Exception e) {

                    // If no activity can handle the intent, the start throws and a failure toast
                    // is shown instead.
                    Toast.makeText(activity, R.string.go_to_overlay_permission_fail,
                            Toast.LENGTH_LONG).show();
                }

                dialog.dismiss();
                break;
            }

            default: {

                Dialog d = (Dialog) dialog;
                View contentView = d.getWindow().getDecorView();

                if (contentView != null) {

                    EditText nameEditText = (EditText) contentView.findViewById(R.id
                            .backupTitleId);

                    // Turns the Editable into a String for both the empty check and the backup
                    // path.
                    String fileName = "" + nameEditText.getText();

                    if (TextUtils.isEmpty(fileName)) {

                        Toast.makeText(activity, activity.getString(R.string
                                        .pref_file_name_not_none),
                                Toast.LENGTH_SHORT).show();

                        // Returns without reaching the explicit dismiss below.
                        return;
                    }

                    try {

                        UIUtil.backupData(activity, fileName);

                    } catch (Exception e) {

                        Toast.makeText(activity, activity.getString(R.string.pref_error),
                                Toast.LENGTH_SHORT).show();

                        // A failed backup removes the folder named after the file under the base
                        // backup path; for example, the name home gives the base path plus /home.
                        UIUtil.deleteDirectory(FileUtil.getBaseBackupPath() + "/" + fileName);
                    }
                }

                dialog.dismiss();
                break;
            }
        }
    }
}
