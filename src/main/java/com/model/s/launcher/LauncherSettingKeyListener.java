/*
 * Calls LauncherSetting.finishIfTempKeySet on every key event the dialog sees, down and up alike,
 * and returns false so the dialog still handles the key itself.
 */
package com.model.s.launcher;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class LauncherSettingKeyListener implements DialogInterface.OnKeyListener {

    public final LauncherSetting mSetting;

    public LauncherSettingKeyListener(LauncherSetting setting) {
        this.mSetting = setting;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        LauncherSetting.finishIfTempKeySet(this.mSetting);
        return false;
    }
}
