package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/color_icon_edit_tab_layout, in the plainest form of the generated class: no view of it is bound by name. */
public class ColorIconEditTabLayoutBindingImpl extends PlainBinding {
    public ColorIconEditTabLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
