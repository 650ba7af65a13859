package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The concrete binding of layout/folder_super_config_tab_layout that the module's mapper creates. */
public class FolderSuperConfigTabLayoutBindingImpl extends FolderSuperConfigTabLayoutBinding {
    public FolderSuperConfigTabLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
