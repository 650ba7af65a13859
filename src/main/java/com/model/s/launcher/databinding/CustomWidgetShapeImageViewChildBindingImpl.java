package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/custom_widget_shape_image_view_child, in the plainest form of the generated class: no view of it is bound by name. */
public class CustomWidgetShapeImageViewChildBindingImpl extends PlainBinding {
    public CustomWidgetShapeImageViewChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
