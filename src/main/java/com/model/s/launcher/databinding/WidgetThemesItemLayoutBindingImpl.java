package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that this module's mapper builds for layout/widget_themes_item_layout, in its plainest form: it binds no variable. */
public final class WidgetThemesItemLayoutBindingImpl extends WidgetThemesItemLayoutBinding {
    public WidgetThemesItemLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(R.id.iv), root.findViewById(R.id.selected));
        setRootTag(root);
    }
}
