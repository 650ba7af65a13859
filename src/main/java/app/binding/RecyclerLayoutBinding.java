/*
 * Abstract data-binding base that keeps a RecyclerView and a LinearLayout from its layout. The 0
 * handed to ViewDataBinding declares no observable local fields; subclasses such as
 * PhotoListBinding supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;

    public RecyclerLayoutBinding(View _root, LinearLayout linearLayout, DataBindingComponent _bindingComponent, RecyclerView recyclerView) {
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
    }
}
