/*
 * Stops the font scan in UserFonts whenever the dialog is dismissed, whether by a button, by
 * cancelling or in code.
 */
package com.model.s.launcher;

import android.content.DialogInterface;

import com.model.s.launcher.data.UserFonts;

public final class UserFontsDismissListener implements DialogInterface.OnDismissListener {
    public final UserFonts userFonts;

    public UserFontsDismissListener(UserFonts userFonts) {
        this.userFonts = userFonts;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        userFonts.StopScaning();
    }
}
