/*
 * Gives code typed access to the TabLayout of grid sizes. Every inflate path ends in bind, which
 * wraps the root in the concrete subclass with a null binding component.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainBinding;
import com.google.android.material.tabs.TabLayout;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_tab_layout, in the plainest form of the generated class: the tabs of the grid sizes. */
public abstract class FolderSuperConfigTabLayoutBinding extends PlainBinding {
    public final TabLayout tabLayout;

    protected FolderSuperConfigTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Looked up by id after the superclass constructor has run; null if the id is absent from
        // the layout.
        tabLayout = root.findViewById(R.id.tab_layout);
    }

    public static FolderSuperConfigTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_super_config_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigTabLayoutBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the root itself, and the inflater does
        // not apply the root's layout attributes.
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigTabLayoutBinding bind(View view) {
        return new FolderSuperConfigTabLayoutBindingImpl(view, null);
    }
}
