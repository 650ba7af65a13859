/*
 * Base binding of a wallpaper grid item. It keeps five views as final fields for subclasses to
 * bind: the like icon, like count, prime icon, picture and like row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The views of a wallpaper grid item, bound by WallpaperItemBinding. */
public abstract class WallpaperItemBindingBase extends ViewDataBinding {
    public final ImageView likeIcon;
    public final TextView likeNum;
    public final ImageView primeIcon;
    public final ImageView wallpaperItem;
    public final LinearLayout wallpaperLike;

    /**
     * Protected, so only subclasses build it, passing the views in this order.
     */
    protected WallpaperItemBindingBase(DataBindingComponent bindingComponent, View root, ImageView likeIcon,
                                       TextView likeNum, ImageView primeIcon, ImageView wallpaperItem,
                                       LinearLayout wallpaperLike) {
        // The third argument is ViewDataBinding's count of observed local fields. With 0, this
        // binding tracks no observable field changes.
        super(bindingComponent, root, 0);
        this.likeIcon = likeIcon;
        this.likeNum = likeNum;
        this.primeIcon = primeIcon;
        this.wallpaperItem = wallpaperItem;
        this.wallpaperLike = wallpaperLike;
    }
}
