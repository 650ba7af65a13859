package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_wp_preview_item: one wallpaper's full-size preview and its loading bar. */
public abstract class WallpaperPreviewItemBinding extends PlainBinding {
    public final ImageView previewImage;
    public final ProgressBar progressBar;

    public WallpaperPreviewItemBinding(DataBindingComponent bindingComponent, View root, ImageView previewImage, ProgressBar progressBar) {
        super(bindingComponent, root);
        this.previewImage = previewImage;
        this.progressBar = progressBar;
    }

    /** The preview picture under the name the preview list's adapter reads: the same view as previewImage. */
    public ImageView preview;
    /** The spinner and the dimming cover shown while the full-size picture loads. */
    public View loadingView;
    public View loadingCover;
}
