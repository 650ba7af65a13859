/*
 * Binding of one feed wallpaper. A static table pairs five view ids with the numbers 1 to 5. The
 * constructor keeps the thumbnail, badge, like icon, like count and the row holding them as final
 * fields. Unlike the other concrete bindings here, it is not final and extends PlainBinding
 * directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/wallpaper_feed_item_view (one wallpaper in a feed), in its plainest form: it binds no variable. */
public class WallpaperFeedItemBinding extends PlainBinding {
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final ImageView badge;
    public final ImageView thumbnail;
    public final LinearLayout likeLayout;
    /**
     * Filled once in the static block and shared by all instances. SparseIntArray keeps the ids
     * sorted, so the put order doesn't matter.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_icon, 4);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_count, 5);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_badge, 2);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_thumbnail, 1);
        sViewsWithIds.put(R.id.wallpaper_feed_item_view_like_layout, 3);
    }

    public WallpaperFeedItemBinding(DataBindingComponent bindingComponent, View root, ImageView likeIcon, TextView likeCount, ImageView badge, ImageView thumbnail, LinearLayout likeLayout) {
        // Only the root and the component go to PlainBinding; the views are stored here.
        super(bindingComponent, root);
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.likeLayout = likeLayout;
    }
}
