package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/custom_widget_marquee_text_view_child, in the plainest form of the generated class: no view of it is bound by name. */
public class CustomWidgetMarqueeTextViewChildBindingImpl extends PlainBinding {
    public CustomWidgetMarqueeTextViewChildBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
