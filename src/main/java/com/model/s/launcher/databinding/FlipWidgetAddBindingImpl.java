package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/flip_widget_add, in the plainest form of the generated class: no view of it is bound by name. */
public class FlipWidgetAddBindingImpl extends PlainBinding {
    public FlipWidgetAddBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
