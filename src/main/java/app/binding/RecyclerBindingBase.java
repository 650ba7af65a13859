/*
 * Abstract base holding a single list view; it extends ViewDataBinding directly, so subclasses
 * must supply the binding methods.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of a layout that is one list (layout/wallpaper_category_view). */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBindingBase(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // The Object cast selects the ViewDataBinding(Object, View, int) constructor.
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
