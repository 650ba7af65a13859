package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/layout_wp_preview_item: one wallpaper's full-size preview and its loading bar. */
public abstract class WallpaperPreviewItemBinding extends ViewDataBinding {
    public final ImageView previewImage;
    public final ProgressBar progressBar;

    public WallpaperPreviewItemBinding(DataBindingComponent bindingComponent, View root, ImageView previewImage, ProgressBar progressBar) {
        super((Object) bindingComponent, root, 0);
        this.previewImage = previewImage;
        this.progressBar = progressBar;
    }
}
