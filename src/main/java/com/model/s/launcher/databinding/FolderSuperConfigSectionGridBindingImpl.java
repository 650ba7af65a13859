package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The concrete binding of layout/folder_super_config_section_grid that the module's mapper creates. */
public class FolderSuperConfigSectionGridBindingImpl extends FolderSuperConfigSectionGridBinding {
    public FolderSuperConfigSectionGridBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
