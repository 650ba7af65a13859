/*
 * Holds the four image views of one decoration display cell, which the mapper passes in already
 * found. The constructor takes them in the order 4, 3, 1, 2 and stores each under its own index
 * name. Since all four are ImageViews, only the argument order decides which view each field
 * holds.
 */
package databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** Binding of layout/lib_decoration_display_item that the studio module's mapper builds, in its plainest form: it binds no variable. */
public class LibDecorationDisplayItemBinding extends StudioBinding {
    /**
     * Maps each image view id to the index in its field name, 1 to 4. The order of the put calls
     * does not matter.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lib_decoration_display_item_image_view4, 4);
        viewsWithIds.put(R.id.lib_decoration_display_item_image_view3, 3);
        viewsWithIds.put(R.id.lib_decoration_display_item_image_view1, 1);
        viewsWithIds.put(R.id.lib_decoration_display_item_image_view2, 2);
    }

    @NonNull public final ImageView imageView4;
    @NonNull public final ImageView imageView3;
    @NonNull public final ImageView imageView1;
    @NonNull public final ImageView imageView2;

    public LibDecorationDisplayItemBinding(@Nullable DataBindingComponent component, View root, ImageView imageView4, ImageView imageView3, ImageView imageView1, ImageView imageView2) {
        super(component, root);
        this.imageView4 = imageView4;
        this.imageView3 = imageView3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }
}
