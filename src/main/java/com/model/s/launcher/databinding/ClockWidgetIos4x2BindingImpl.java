package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The concrete binding of layout/clock_widget_ios_4x2 that the module's mapper creates. */
public class ClockWidgetIos4x2BindingImpl extends ClockWidgetIos4x2Binding {
    public ClockWidgetIos4x2BindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
