/*
 * Holds the six views of one latest-list theme item in final fields that callers read directly.
 * Rebinds are handled by PlainBinding, and ThemeLatestViewItemBinding is the concrete subclass
 * that adds the id table.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liveeffectlib.views.RoundImageView;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/theme_latest_view_item: one theme in the latest list. */
public abstract class LatestItemBinding extends PlainBinding {
    public final RoundImageView thumbnail;
    public final ImageView primeIcon;
    public final LinearLayout likeLayout;
    public final ImageView likeIcon;
    public final TextView likeCount;
    public final TextView themeName;

    /**
     * Each view is stored exactly as passed, with no null check, so a view the caller could not
     * find stays null in its field.
     */
    public LatestItemBinding(DataBindingComponent bindingComponent, View root, RoundImageView thumbnail, ImageView primeIcon, LinearLayout likeLayout, ImageView likeIcon, TextView likeCount, TextView themeName) {
        super(bindingComponent, root);
        this.thumbnail = thumbnail;
        this.primeIcon = primeIcon;
        this.likeLayout = likeLayout;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.themeName = themeName;
    }
}
