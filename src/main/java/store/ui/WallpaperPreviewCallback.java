/*
 * Handles the results of image loads for a wallpaper preview, and mode decides what the host is.
 * Modes 0 and 1 treat the host as WallpaperSetActivity and hide its loading view. Any other mode
 * treats it as WallpaperPreviewItemView: it launches a PreviewDrawableJob with the loaded drawable
 * on DispatcherHolder.dispatcher, marks the image loaded and hides the progress bar. Load failures
 * are ignored.
 */
package store.ui;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

import coroutine.CoroutineBuilders;
import coroutine.DispatcherSet;
import coroutine.GlobalLaunchScope;
import imageerror.ImageLoadError;
import imageload.ImageLoadListener;
import imagetarget.ImageTarget;
import scheduling.BackgroundDispatcher;
import scheduling.DispatcherHolder;

public final class WallpaperPreviewCallback implements ImageLoadListener {
    public final int mode;
    public final KeyEvent.Callback host;

    /**
     * The host's type must match the mode, or the casts in onResourceReady throw
     * ClassCastException.
     */
    public WallpaperPreviewCallback(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void onActivityLoadFailed(ImageLoadError error, ImageTarget target) {}

    private final void onActivityPreviewLoadFailed(ImageLoadError error, ImageTarget target) {}

    private final void onItemViewLoadFailed(ImageLoadError error, ImageTarget target) {}

    @Override
    public final void onResourceReady(Object drawable, ImageTarget target) {
        int mode = this.mode;
        KeyEvent.Callback callback = this.host;
        switch (mode) {
            case 0:
                ((WallpaperSetActivity) callback).loadingView.setVisibility(View.GONE);

                break;
            case 1:
                ((WallpaperSetActivity) callback).loadingView.setVisibility(View.GONE);
                break;
            default:
                GlobalLaunchScope scope = GlobalLaunchScope.INSTANCE;
                BackgroundDispatcher defaultDispatcher = DispatcherSet.defaultDispatcher;
                // The drawable must be a Drawable for this cast to succeed. The job is launched
                // before the flag and progress bar are updated.
                CoroutineBuilders.launch(scope, DispatcherHolder.dispatcher, null, new PreviewDrawableJob((Drawable) drawable, (WallpaperPreviewItemView) callback, null), 2);
                ((WallpaperPreviewItemView) callback).imageLoaded = true;
                ((WallpaperPreviewItemView) callback).getBinding().progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onLoadFailed(ImageLoadError error, ImageTarget target) {
    }
}
