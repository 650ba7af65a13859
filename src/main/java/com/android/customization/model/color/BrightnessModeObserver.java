package com.android.customization.model.color;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.welrovan.controlcenter.ControlCenterPanel;

import app.settings.quick.SystemSwitch;

/**
 * Watches the brightness settings for an owner chosen by mode. Mode 1, the control center: its
 * automatic-brightness box follows screen_brightness_mode. Mode 2, the brightness quick switch:
 * its icon shows the switch's current state.
 */
public final class BrightnessModeObserver extends ContentObserver {
    public final Object owner;
    public final int mode;

    public BrightnessModeObserver(Object owner, Handler handler, int mode) {
        super(handler);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (mode == 1) {
            ControlCenterPanel panel = (ControlCenterPanel) owner;
            if (panel.brightnessAutoBox == null) {
                return;
            }
            int auto = Settings.System.getInt(panel.getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            panel.brightnessAutoBox.setChecked(auto == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            SystemSwitch sw = (SystemSwitch) owner;
            if (sw.imageView != null) {
                sw.imageView.setImageResource(sw.iconResIds[sw.getState()]);
            }
        }
    }
}
