package com.model.s.launcher.setting.pref;

import android.content.DialogInterface;

/**
 * The dismiss listener of the "make default launcher" dialog (DesktopPrefActivity$1). No file tells
 * what it did: the plainest form, it does nothing.
 */
final class DesktopPrefActivity$1$1 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
