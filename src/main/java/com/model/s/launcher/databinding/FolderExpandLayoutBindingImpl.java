package com.model.s.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that this module's mapper builds for layout/folder_expand_layout, in its plainest form: it binds no variable. */
public final class FolderExpandLayoutBindingImpl extends FolderExpandLayoutBinding {
    public FolderExpandLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(R.id.expand_folder_card_view),
                root.findViewById(R.id.expand_folder_bg), root.findViewById(R.id.expand_folder_bg_lt),
                root.findViewById(R.id.expand_folder_bg_lb), root.findViewById(R.id.expand_folder_bg_rt),
                root.findViewById(R.id.expand_folder_bg_rb), root.findViewById(R.id.rv_parent_scroll));
        setRootTag(root);
    }
}
