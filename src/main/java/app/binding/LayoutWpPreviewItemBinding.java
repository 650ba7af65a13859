package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/**
 * The binding that the theme module's mapper builds for layout/layout_wp_preview_item, whose
 * views come as an array of roots; its views are found under the first root. Plainest form: it
 * binds no variable.
 */
public final class LayoutWpPreviewItemBinding extends WallpaperPreviewItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_wp_preview_item_preview_image, 1);
        sViewsWithIds.put(R.id.layout_wp_preview_item_progress_bar, 2);
        sViewsWithIds.put(R.id.layout_wp_preview_item_loading_view, 3);
        sViewsWithIds.put(R.id.layout_wp_preview_item_loading_cover, 4);
    }

    public LayoutWpPreviewItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0],
                roots[0].findViewById(R.id.layout_wp_preview_item_preview_image),
                roots[0].findViewById(R.id.layout_wp_preview_item_progress_bar),
                roots[0].findViewById(R.id.layout_wp_preview_item_loading_view),
                roots[0].findViewById(R.id.layout_wp_preview_item_loading_cover));
    }
}
