package com.model.s.switchwidget;

import android.app.Activity;
import android.os.Bundle;

/** The settings of one switch widget (extra "WidgetId"): which quick switches it shows. */
public class SettingSwitchActivity extends Activity {
    public int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widgetId = getIntent().getIntExtra("WidgetId", -1);
    }
}
