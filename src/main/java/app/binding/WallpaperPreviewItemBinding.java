package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welrovan.theme.store.view.PreviewProgressBar;

/** Binding of layout/layout_wp_preview_item: one wallpaper's full-size preview and its loading bar. */
public abstract class WallpaperPreviewItemBinding extends PlainBinding {
    public final ImageView previewImage;
    public final PreviewProgressBar progressBar;
    /** The picture view again, under the name the detail screen's preview list uses. */
    public final ImageView preview;
    /** The spinner and the dimming cover shown while the full-size picture downloads. */
    public final View loadingView;
    public final View loadingCover;

    public WallpaperPreviewItemBinding(DataBindingComponent bindingComponent, View root, ImageView previewImage, PreviewProgressBar progressBar, View loadingView, View loadingCover) {
        super(bindingComponent, root);
        this.previewImage = previewImage;
        this.progressBar = progressBar;
        this.preview = previewImage;
        this.loadingView = loadingView;
        this.loadingCover = loadingCover;
    }
}
