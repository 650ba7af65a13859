package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * Binding of layout/clock_widget_ios, in the plainest form of the generated class. It is built from
 * the views of the layout's variants; the first one is the root.
 */
public class ClockWidgetIosBindingImpl extends PlainBinding {
    public ClockWidgetIosBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
    }
}
