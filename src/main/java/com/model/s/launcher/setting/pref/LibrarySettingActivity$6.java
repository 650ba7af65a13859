package com.model.s.launcher.setting.pref;

import android.app.Dialog;
import android.view.View;

/** The home icon of a nested settings screen closes it. */
final class LibrarySettingActivity$6 implements View.OnClickListener {
    final Dialog dialog;

    LibrarySettingActivity$6(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
