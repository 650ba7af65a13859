package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s.launcher.LauncherKKWidgetHostView;

/** The host view of the weather widgets, on which their pending refresh is posted. */
public class LauncherLOWidgetHostView extends LauncherKKWidgetHostView {
    public LauncherLOWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
