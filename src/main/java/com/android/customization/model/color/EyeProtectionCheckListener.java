/*
 * Saves a check box's state as the eye-protection setting in the app's default shared preferences
 * each time the box is toggled.
 */
package com.android.customization.model.color;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.welrovan.controlcenter.ControlCenterPanel;

/**
 * Mode 1: the control center's eye-protection box turns the eye-protection setting
 * ("pref_eye_protection") on or off.
 */
public final class EyeProtectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int mode;

    public EyeProtectionCheckListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The owner must be a ControlCenterPanel, or this cast throws ClassCastException; only its
        // context is used.
        ControlCenterPanel panel = (ControlCenterPanel) owner;
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(panel.context).edit()
                .putBoolean("pref_eye_protection", checked).apply();
    }
}
