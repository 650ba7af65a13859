/*
 * Supplies the concrete binding for the wallpaper wall preview layout. It has a static table from
 * view id to binding slot, filled once before any instance exists, and a constructor that passes
 * the found views up to PreviewLayoutBinding, which keeps them as final fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;

/** The binding that the wallpaper wall's mapper builds for layout/wallpaper_wall_preview_layout. */
public class PreviewLayoutBindingImpl extends PreviewLayoutBinding {
    /** View id to slot, as ViewDataBinding.mapBindings reads it; slot 0 is the root. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so numbering starts at 1. There are 15 slots but only 11 view
        // fields, because container views such as the scroll view also get slots.
        viewsWithIds.put(R.id.wallpaper_surface, 1);
        viewsWithIds.put(R.id.wallpaper_wall_apply, 2);
        viewsWithIds.put(R.id.wallpaper_wall_start, 3);
        viewsWithIds.put(R.id.scroll_view, 4);
        viewsWithIds.put(R.id.wallpaper_wall_scroll_content, 5);
        viewsWithIds.put(R.id.wallpaper_wall_select_label, 6);
        viewsWithIds.put(R.id.wallpaper_recycler_view, 7);
        viewsWithIds.put(R.id.wallpaper_wall_interval_layout, 8);
        viewsWithIds.put(R.id.wallpaper_wall_interval_label, 9);
        viewsWithIds.put(R.id.wallpaper_wall_interval_group, 10);
        // The interval buttons take slots 11 to 14 in the order 10 min, 30 min, 1 hour, 12 hours.
        // The constructor takes them in a different order: 10 min, 12 hours, 1 hour, 30 min.
        viewsWithIds.put(R.id.rb_10_min, 11);
        viewsWithIds.put(R.id.rb_30_min, 12);
        viewsWithIds.put(R.id.rb_1_hour, 13);
        viewsWithIds.put(R.id.rb_12_hour, 14);
        viewsWithIds.put(R.id.bottom_wrap, 15);
    }

    /**
     * Starts at 0; this class neither sets it nor reads it.
     */
    public long dirtyFlags;

    public PreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, TextView startButton,
            RadioGroup intervalGroup, LinearLayout footerLayout, RadioButton interval10min,
            RadioButton interval12hours, RadioButton interval1hour, RadioButton interval30min,
            RecyclerView recyclerView, TextView selectLabel, TextView applyButton, View surfaceView) {
        // Adds no work of its own: each view goes up unchanged to PreviewLayoutBinding.
        super(bindingComponent, root, startButton, intervalGroup, footerLayout, interval10min, interval12hours,
                interval1hour, interval30min, recyclerView, selectLabel, applyButton, surfaceView);
    }
}
