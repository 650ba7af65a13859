package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/custom_text_clock_layout, in the plainest form of the generated class: no view of it is bound by name. */
public class CustomTextClockLayoutBindingImpl extends PlainBinding {
    public CustomTextClockLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
