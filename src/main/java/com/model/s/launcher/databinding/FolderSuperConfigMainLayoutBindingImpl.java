package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The concrete binding of layout/folder_super_config_main_layout that the module's mapper creates. */
public class FolderSuperConfigMainLayoutBindingImpl extends FolderSuperConfigMainLayoutBinding {
    public FolderSuperConfigMainLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
