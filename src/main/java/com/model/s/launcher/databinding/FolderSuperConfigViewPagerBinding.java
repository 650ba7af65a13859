/*
 * Gives code typed access to the ViewPager2 that pages through backgrounds. inflate creates the
 * layout and bind wraps the root in the concrete subclass, whose constructor finds the pager by
 * id.
 */
package com.model.s.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import app.binding.PlainBinding;
import com.model.s10.launcher.R;

/** Binding of layout/folder_super_config_view_pager, in the plainest form of the generated class: the pages of backgrounds, one per grid size. */
public abstract class FolderSuperConfigViewPagerBinding extends PlainBinding {
    public final ViewPager2 viewPager;

    protected FolderSuperConfigViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Null if the inflated layout has no view with this id.
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static FolderSuperConfigViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_super_config_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderSuperConfigViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderSuperConfigViewPagerBinding bind(View view) {
        // bind never inflates; it only wraps a view already inflated from this layout, passing no
        // binding component.
        return new FolderSuperConfigViewPagerBindingImpl(view, null);
    }
}
