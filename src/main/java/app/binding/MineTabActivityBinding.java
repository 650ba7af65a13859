package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/**
 * The binding that the theme module's mapper builds for layout/mine_tab_activity (the my-items
 * screen). The screen finds its tab strip and pager itself, so the binding holds only the root;
 * plainest form: it binds no variable.
 */
public final class MineTabActivityBinding extends PlainBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicator_layout, 1);
        sViewsWithIds.put(R.id.viewpage, 2);
    }

    /** localFieldCount is 0 from the theme module's mapper: this binding observes no field. */
    public MineTabActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root);
    }
}
