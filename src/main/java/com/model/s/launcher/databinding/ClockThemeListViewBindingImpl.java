package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.PlainBinding;

/** Binding of layout/clock_theme_list_view, in the plainest form of the generated class: no view of it is bound by name. */
public class ClockThemeListViewBindingImpl extends PlainBinding {
    public ClockThemeListViewBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
    }
}
