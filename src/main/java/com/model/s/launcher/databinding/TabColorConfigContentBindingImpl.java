package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * The binding that this module's mapper builds for layout/tab_color_config_content, in its plainest form: it binds no
 * variable, and no code reads a view of it by name, so it holds the root alone.
 */
public final class TabColorConfigContentBindingImpl extends PlainBinding {
    public TabColorConfigContentBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
