package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/flip_widget_config_item, in the plainest form of the generated class: no view of it is bound by name. */
public class FlipWidgetConfigItemBindingImpl extends PlainBinding {
    public FlipWidgetConfigItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
