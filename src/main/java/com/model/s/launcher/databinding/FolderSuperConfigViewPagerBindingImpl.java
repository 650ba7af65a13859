package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The concrete binding of layout/folder_super_config_view_pager that the module's mapper creates. */
public class FolderSuperConfigViewPagerBindingImpl extends FolderSuperConfigViewPagerBinding {
    public FolderSuperConfigViewPagerBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }
}
