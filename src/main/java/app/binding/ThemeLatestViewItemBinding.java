package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liveeffectlib.views.RoundImageView;

import androidx.databinding.DataBindingComponent;

import com.model.s10.launcher.R;

/** The binding that the theme module's mapper builds for layout/theme_latest_view_item (one theme in the latest list), in its plainest form: it binds no variable. */
public final class ThemeLatestViewItemBinding extends LatestItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_latest_view_item_thumbnail, 1);
        sViewsWithIds.put(R.id.theme_latest_view_item_prime_icon, 2);
        sViewsWithIds.put(R.id.theme_latest_view_item_like_layout, 5);
        sViewsWithIds.put(R.id.theme_latest_view_item_like_icon, 6);
        sViewsWithIds.put(R.id.theme_latest_view_item_like_count, 7);
        sViewsWithIds.put(R.id.theme_latest_view_item_theme_name, 4);
    }

    public ThemeLatestViewItemBinding(DataBindingComponent bindingComponent, View root, RoundImageView thumbnail, ImageView primeIcon, LinearLayout likeLayout, ImageView likeIcon, TextView likeCount, TextView themeName) {
        super(bindingComponent, root, thumbnail, primeIcon, likeLayout, likeIcon, likeCount, themeName);
    }
}
