package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/custom_widget_text_clock_child, in the plainest form of the generated class: no view of it is bound by name. */
public class CustomWidgetTextClockChildBindingImpl extends PlainBinding {
    public CustomWidgetTextClockChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
