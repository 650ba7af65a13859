package app.config;

import android.app.WallpaperManager;
import android.content.pm.LauncherApps;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.SurfaceControlViewHost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.concurrent.Future;

import app.task.MultiTypeHolder;
import app.task.WallpaperPackageCallback;
import wallpaper.picker.ColorHolder;

/**
 * The home preview's wallpaper: when its surface is made, an image view showing the wallpaper now
 * set (the placeholder colour while there is none to read) is hosted in the surface, and a
 * package callback is registered so that a live-wallpaper package change tells callback (which
 * shows the wallpaper again). HomePreviewSection releases the host, the image and the callback.
 */
public final class WallpaperEntry implements SurfaceHolder.Callback {
    public final FragmentActivity activity;
    public final CardView card;
    public final SurfaceView surfaceView;
    public final Future<ColorHolder> placeholder;
    public final androidx.activity.result.a_2 callback;
    public final MultiTypeHolder packageMonitor;
    public SurfaceControlViewHost surfaceHost;
    public ImageView imageView;

    public WallpaperEntry(FragmentActivity activity, CardView card, SurfaceView surfaceView,
            Future<ColorHolder> placeholder, androidx.activity.result.a_2 callback) {
        this.activity = activity;
        this.card = card;
        this.surfaceView = surfaceView;
        this.placeholder = placeholder;
        this.callback = callback;
        this.packageMonitor = new MultiTypeHolder(activity);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && surfaceHost == null && activity.getDisplay() != null) {
            surfaceHost = new SurfaceControlViewHost(activity, activity.getDisplay(), surfaceView.getHostToken());
            surfaceHost.setView(imageView, Math.max(1, surfaceView.getWidth()), Math.max(1, surfaceView.getHeight()));
            surfaceView.setChildSurfacePackage(surfaceHost.getSurfacePackage());
        }
        loadWallpaper();
        HashMap<Object, Object> callbacks = (HashMap<Object, Object>) packageMonitor.primary;
        if (!callbacks.containsKey(callback)) {
            WallpaperPackageCallback packageCallback = new WallpaperPackageCallback(activity, callback);
            callbacks.put(callback, packageCallback);
            ((LauncherApps) packageMonitor.tertiary).registerCallback(packageCallback);
        }
    }

    /** Shows the wallpaper now set, or the placeholder colour when it can't be read. */
    public void loadWallpaper() {
        if (imageView == null) {
            return;
        }
        Drawable drawable = null;
        try {
            drawable = WallpaperManager.getInstance(activity).getDrawable();
        } catch (RuntimeException e) {
            // No permission to read the wallpaper: the placeholder is shown.
        }
        if (drawable == null && placeholder.isDone()) {
            try {
                Integer color = placeholder.get().color;
                if (color != null) {
                    drawable = new ColorDrawable(color);
                }
            } catch (Exception e) {
                // The placeholder failed: nothing is shown.
            }
        }
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (surfaceHost != null && width > 0 && height > 0) {
            surfaceHost.relayout(width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
