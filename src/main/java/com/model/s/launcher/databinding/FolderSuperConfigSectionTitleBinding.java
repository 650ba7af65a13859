/*
 * Gives code typed access to a section title's text view: inflate creates the layout, optionally
 * adds it to a parent, and bind wraps the root in the concrete subclass.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_section_title, in the plainest form of the generated class: a section title of the super-folder settings. */
public abstract class FolderSuperConfigSectionTitleBinding extends PlainBinding {
    public final TextView title;

    protected FolderSuperConfigSectionTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Found once by id; null if the layout has no such view.
        title = root.findViewById(R.id.title);
    }

    public static FolderSuperConfigSectionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching is done by addView so that one bind path serves
        // both cases, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.folder_super_config_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigSectionTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigSectionTitleBinding bind(View view) {
        return new FolderSuperConfigSectionTitleBindingImpl(view, null);
    }
}
