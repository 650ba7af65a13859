/*
 * Receives a loaded drawable and sends it to one of two activities by kind. Kind 0 passes the
 * bitmap and ThemeDownloadActivity's root view to AdPayloadCodec.applyBitmap. Any other kind picks
 * the tall or wide option in WallpaperCropperActivity from the image's shape, then gives the
 * bitmap to its crop view. Drawables that are not BitmapDrawables are ignored, and the activity
 * passed in must match the kind.
 */
package store.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;

import codec.AdPayloadCodec;
import imagetarget.CustomImageTarget;
import imagetransition.Transition;

public final class ThemeTargetCallback extends CustomImageTarget {
    public final int kind;
    public final AppCompatActivity activity;

    public ThemeTargetCallback(AppCompatActivity appCompatActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    private final void setPlaceholder(Drawable drawable) {
    }

    private final void setErrorDrawable(Drawable drawable) {
    }

    /**
     * Clearing does nothing, so the last bitmap stays on the views.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) obj;
                if (drawable instanceof BitmapDrawable) {
                    AdPayloadCodec.applyBitmap(((BitmapDrawable) drawable).getBitmap(), ((ThemeDownloadActivity) activity).rootView);
                    return;
                }
                return;
            default:
                Drawable drawable2 = (Drawable) obj;
                if (drawable2 instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable2;
                    Bitmap bitmap2 = bitmapDrawable.getBitmap();
                    // A null bitmap skips everything, leaving both options and the crop view as
                    // they were.
                    if (bitmap2 != null) {

                        // The ratio is width over height. A 1080x1920 image (0.5625) checks the
                        // tall option and a 1920x1080 image (1.78) the wide one. An exact 2:3
                        // image (0.6666…) is still below 0.667, so it counts as tall.
                        float aspectRatio = (float) bitmap2.getWidth() / (float) bitmap2.getHeight();

                        if (aspectRatio < 0.667F) {
                            ((WallpaperCropperActivity)activity).tallOption.setChecked(true);
                        } else {
                            ((WallpaperCropperActivity)activity).wideOption.setChecked(true);
                        }

                        ((WallpaperCropperActivity) activity).cropView.setBitmap(bitmap2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
