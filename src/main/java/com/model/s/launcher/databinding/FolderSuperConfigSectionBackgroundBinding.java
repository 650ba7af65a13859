/*
 * Gives code typed access to the background option's preview image. inflate inflates the layout,
 * adds it to a parent only on request, and passes the root to bind, which builds the concrete
 * subclass with no binding component.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_section_background, in the plainest form of the generated class: a background option: its preview picture. */
public abstract class FolderSuperConfigSectionBackgroundBinding extends PlainBinding {
    public final ImageView bgIv;

    protected FolderSuperConfigSectionBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Looked up once by id; if the layout holds no view with that id, bgIv stays null.
        bgIv = root.findViewById(R.id.bg_iv);
    }

    public static FolderSuperConfigSectionBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the parent still supplies
        // layout params, but attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.folder_super_config_section_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigSectionBackgroundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigSectionBackgroundBinding bind(View view) {
        return new FolderSuperConfigSectionBackgroundBindingImpl(view, null);
    }
}
