package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/clock_free_style_text_clock_layout, in the plainest form of the generated class: no view of it is bound by name. */
public class ClockFreeStyleTextClockLayoutBindingImpl extends PlainBinding {
    public ClockFreeStyleTextClockLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
