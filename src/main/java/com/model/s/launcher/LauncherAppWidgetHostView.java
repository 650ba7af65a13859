package com.model.s.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** An app widget on the home screen. */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }
}
