/*
 * Exposes the views of the super-folder settings screen as typed fields, filled once in the
 * constructor by id lookup. inflate builds the layout from
 * R.layout.folder_super_config_main_layout and, like bind, returns a new
 * FolderSuperConfigMainLayoutBindingImpl around the root with no binding component.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_main_layout, in the plainest form of the generated class: the super-folder settings screen: the folder preview, the list of options, the loading sign and the cancel / ok bar. */
public abstract class FolderSuperConfigMainLayoutBinding extends PlainBinding {
    public final FrameLayout preview;
    public final RecyclerView configRv;
    public final ProgressBar loading;
    public final LinearLayout bottomLayout;
    public final TextView cancel;
    public final TextView ok;

    protected FolderSuperConfigMainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Lookups search the whole tree under root; a missing id leaves that field null.
        preview = root.findViewById(R.id.preview);
        configRv = root.findViewById(R.id.config_rv);
        loading = root.findViewById(R.id.loading);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        cancel = root.findViewById(R.id.cancel);
        ok = root.findViewById(R.id.ok);
    }

    public static FolderSuperConfigMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params; adding happens below, so bind sees the
        // same root either way.
        View root = inflater.inflate(R.layout.folder_super_config_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigMainLayoutBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root is left detached.
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigMainLayoutBinding bind(View view) {
        // Every path here ends in this constructor, with a null component.
        return new FolderSuperConfigMainLayoutBindingImpl(view, null);
    }
}
