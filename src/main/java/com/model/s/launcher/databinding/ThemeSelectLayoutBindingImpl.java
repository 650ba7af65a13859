package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that this module's mapper builds for layout/theme_select_layout, in its plainest form: it binds no variable. */
public final class ThemeSelectLayoutBindingImpl extends ThemeSelectLayoutBinding {
    public ThemeSelectLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(R.id.select_rv), root.findViewById(R.id.theme_select_goto));
        setRootTag(root);
    }
}
