package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_feed_view, in its plainest form: it binds no variable. */
public final class ThemeFeedViewBinding extends ThemeFeedBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_feed_top_line, 1);
        sViewsWithIds.put(R.id.theme_feed_recycler_view, 2);
    }

    public ThemeFeedViewBinding(DataBindingComponent bindingComponent, View root, View topLine, RecyclerView recyclerView) {
        super(bindingComponent, root, topLine, recyclerView);
    }
}
