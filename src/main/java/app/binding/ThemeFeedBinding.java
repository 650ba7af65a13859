package app.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/theme_feed_view: a feed of themes or wallpapers: its list under a thin top line. */
public abstract class ThemeFeedBinding extends ViewDataBinding {
    public final View topLine;
    public final RecyclerView recyclerView;


    public ThemeFeedBinding(DataBindingComponent bindingComponent, View root, View topLine, RecyclerView recyclerView) {
        super((Object) bindingComponent, root, 0);
        this.topLine = topLine;
        this.recyclerView = recyclerView;
    }
}
