package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The concrete binding of layout/folder_super_config_section_title that the module's mapper creates. */
public class FolderSuperConfigSectionTitleBindingImpl extends FolderSuperConfigSectionTitleBinding {
    public FolderSuperConfigSectionTitleBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
