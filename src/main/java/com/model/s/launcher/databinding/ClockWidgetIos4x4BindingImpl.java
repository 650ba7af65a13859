package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/clock_widget_ios_4x4, in the plainest form of the generated class: no view of it is bound by name. */
public class ClockWidgetIos4x4BindingImpl extends PlainBinding {
    public ClockWidgetIos4x4BindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
