package com.model.s.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.model.s.launcher.LauncherKKWidgetHostView;

import app.freestyle.AppPickerListener;

/** The free-style widget on the desktop: a host that holds the widget's app picker, the one child bound to its widget id. */
public class FreeStyleWrapView extends LauncherKKWidgetHostView {
    public AppPickerListener appPicker;

    public FreeStyleWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
