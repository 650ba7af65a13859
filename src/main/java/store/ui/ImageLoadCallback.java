package store.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import wallpaper.detail.WallpaperPreviewHolder;

/**
 * The full-size picture of a wallpaper whose download button was tapped (app.decorator.ItemClickListener)
 * has loaded, or failed: the row's preview stops loading and, once loaded, counts as downloaded,
 * and the button shows the download done (state 3) or back at rest.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final WallpaperPreviewHolder holder;
    public final DownloadProgressButton button;
    public final Activity activity;
    public final int position;

    public ImageLoadCallback(WallpaperPreviewHolder holder, DownloadProgressButton button, Activity activity, int position) {
        this.holder = holder;
        this.button = button;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        WallpaperPreviewItemView view = holder.previewView;
        if (view != null) {
            view.imageLoaded = true;
            view.getBinding().loadingView.setVisibility(View.GONE);
        }
        button.setProgress(-1f);
        button.setState(3);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
        WallpaperPreviewItemView view = holder.previewView;
        if (view != null) {
            view.getBinding().loadingView.setVisibility(View.GONE);
        }
        button.setProgress(-1f);
        button.setState(0);
        return false;
    }
}
