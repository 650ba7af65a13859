package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/**
 * The binding that this module's mapper builds for layout/lib_clock_widget_layout, in its plainest form: it binds no
 * variable, and no code reads a view of it by name, so it holds the root alone.
 */
public final class LibClockWidgetLayoutBindingImpl extends PlainBinding {
    public LibClockWidgetLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
