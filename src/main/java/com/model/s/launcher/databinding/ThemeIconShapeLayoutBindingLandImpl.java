package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * The binding that this module's mapper builds for layout-land/theme_icon_shape_layout (the landscape variant), in its plainest form: it binds no
 * variable, and no code reads a view of it by name, so it holds the root alone.
 */
public final class ThemeIconShapeLayoutBindingLandImpl extends PlainBinding {
    public ThemeIconShapeLayoutBindingLandImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
