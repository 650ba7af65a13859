package app.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_feed_view: a feed of themes or wallpapers: its list under a thin top line. */
public abstract class ThemeFeedBinding extends PlainBinding {
    public final View topLine;
    public final RecyclerView recyclerView;

    public ThemeFeedBinding(DataBindingComponent bindingComponent, View root, View topLine, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.topLine = topLine;
        this.recyclerView = recyclerView;
    }
}
