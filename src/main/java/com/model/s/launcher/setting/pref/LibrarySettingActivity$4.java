package com.model.s.launcher.setting.pref;

import android.app.Dialog;
import android.view.View;

/** The toolbar's back arrow of a nested settings screen closes it. */
final class LibrarySettingActivity$4 implements View.OnClickListener {
    final Dialog dialog;

    LibrarySettingActivity$4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
