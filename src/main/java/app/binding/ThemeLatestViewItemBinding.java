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
        // the ids that store.ui.ThemeViewHolder2 reads from the same layout
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.prime_icon, 2);
        sViewsWithIds.put(R.id.description_container, 3);
        sViewsWithIds.put(R.id.theme_like, 5);
        sViewsWithIds.put(R.id.theme_like_icon, 6);
        sViewsWithIds.put(R.id.theme_like_num, 7);
        sViewsWithIds.put(R.id.theme_name, 4);
    }

    public ThemeLatestViewItemBinding(DataBindingComponent bindingComponent, View root, RoundImageView thumbnail, ImageView primeIcon, LinearLayout likeLayout, ImageView likeIcon, TextView likeCount, TextView themeName) {
        super(bindingComponent, root, thumbnail, primeIcon, likeLayout, likeIcon, likeCount, themeName);
    }
}
