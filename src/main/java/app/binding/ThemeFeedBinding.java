package app.binding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/theme_feed_view: a feed of themes or wallpapers: its list under a thin top line. */
public abstract class ThemeFeedBinding extends PlainBinding {
    public final View topLine;
    public final RecyclerView recyclerView;
    /** The feed's loading spinner, hidden once a list has loaded (the mapper does not bind it: it is looked up). */
    public final View loadingView;

    public ThemeFeedBinding(DataBindingComponent bindingComponent, View root, View topLine, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.topLine = topLine;
        this.recyclerView = recyclerView;
        this.loadingView = root.findViewById(R.id.theme_feed_loading_view);
    }
}
