package com.model.s.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

/**
 * Taps on the desktop widgets. Kind 1 (the photo widget's photo): opens the gallery. Kind 2 (the
 * switch widget's Wi-Fi button): opens the Wi-Fi panel (the Wi-Fi settings before Android 10,
 * where apps can no longer switch Wi-Fi themselves).
 */
public class WidgetTapListener implements View.OnClickListener {
    public final View widget;
    public final int kind;

    public WidgetTapListener(View widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (kind == 1) {
            intent = new Intent(Intent.ACTION_VIEW).setType("image/*");
        } else if (kind == 2) {
            intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Settings.Panel.ACTION_WIFI : Settings.ACTION_WIFI_SETTINGS);
        } else {
            return;
        }
        try {
            widget.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Nothing handles it on this device.
        }
    }
}
