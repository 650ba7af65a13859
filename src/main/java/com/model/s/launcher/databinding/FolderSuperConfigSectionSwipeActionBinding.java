/*
 * Gives code typed access to the radio group that picks how the folder opens. inflate creates the
 * layout and then bind wraps the root in the concrete subclass, whose constructor looks the group
 * up by id.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_section_swipe_action, in the plainest form of the generated class: how the folder opens: swipe up or click. */
public abstract class FolderSuperConfigSectionSwipeActionBinding extends PlainBinding {
    public final RadioGroup actionGroup;

    protected FolderSuperConfigSectionSwipeActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null when the inflated layout has no view with this id.
        actionGroup = root.findViewById(R.id.action_group);
    }

    public static FolderSuperConfigSectionSwipeActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_super_config_section_swipe_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigSectionSwipeActionBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // own layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigSectionSwipeActionBinding bind(View view) {
        return new FolderSuperConfigSectionSwipeActionBindingImpl(view, null);
    }
}
