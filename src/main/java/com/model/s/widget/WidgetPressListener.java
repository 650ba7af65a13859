package com.model.s.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** The "more" button of the switch widget: opens the system settings. */
public class WidgetPressListener implements View.OnClickListener {
    public final View widget;

    public WidgetPressListener(View widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        try {
            widget.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No settings app.
        }
    }
}
