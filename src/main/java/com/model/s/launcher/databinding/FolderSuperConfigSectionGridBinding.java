/*
 * Gives code typed access to a grid-size option's image and label. Both inflate methods end in
 * bind, which wraps an already inflated root in the concrete subclass. The constructor finds each
 * view by id once, after the superclass constructor has run.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_section_grid, in the plainest form of the generated class: a grid-size option: its picture and its name. */
public abstract class FolderSuperConfigSectionGridBinding extends PlainBinding {
    public final ShapeableImageView gridIv;
    public final TextView gridTv;

    protected FolderSuperConfigSectionGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Either field is null if the layout lacks its id.
        gridIv = root.findViewById(R.id.grid_iv);
        gridTv = root.findViewById(R.id.grid_tv);
    }

    public static FolderSuperConfigSectionGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so a true flag with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.folder_super_config_section_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigSectionGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigSectionGridBinding bind(View view) {
        return new FolderSuperConfigSectionGridBindingImpl(view, null);
    }
}
