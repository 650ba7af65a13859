/*
 * Shared holder of the wallpaper bitmaps that blur drawables paint from: sourceBitmap, the blurred
 * result in blurredBitmap, and pendingBitmap. getInstance creates one instance on first use and
 * replaces its context on every call. setPendingBitmap stores a bitmap and calls updateBlur, which
 * runs blurTask either directly or through BackgroundExecutor. Drawables add themselves to
 * listeners and read scrollOffset and the bitmaps directly. loadCachedBlur and hasCachedBlur look
 * for a file named blur in the app's private image directory.
 */
package app.blur;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.model.s10.launcher.R;

import event.BackgroundExecutor;
import app.background.BackgroundTask;
import app.tasks.TaskRunnable;
import icons.IconCache2;
import render.BlurEngine;
import stream.RenderBlurEngine;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public final class WallpaperBlurManager {
    public static WallpaperBlurManager instance;
    public final ArrayList listeners;
    public final DisplayMetrics metrics;
    public Context context;
    public final BackgroundTask refreshTask;
    public Handler handler;
    /**
     * Kept when the resource integer cannot be read.
     */
    public int downSampleFactor = 36;
    public Bitmap blurredBitmap;
    public Bitmap pendingBitmap;
    public Bitmap sourceBitmap;
    public final WallpaperManager wallpaperManager;
    public final BlurEngine blurEngine;
    public final Paint paint;
    public final Path path;
    public final Canvas canvas;
    public final TaskRunnable blurTask;
    public int counter;
    public int blurRadius;
    /**
     * Copied into each BlurDrawable's offsetX when it attaches.
     */
    public float scrollOffset;

    public WallpaperBlurManager(Context context) {
        this.blurRadius = 25;
        this.listeners = new ArrayList<>();
        this.metrics = new DisplayMetrics();
        this.refreshTask = new BackgroundTask(this, 20);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.canvas = new Canvas();
        this.blurTask = new TaskRunnable(this, 24);
        this.context = context;
        try {
            this.downSampleFactor = context.getResources().getInteger(R.integer.down_sample_factor);
        } catch (Throwable ignored) {
        }
        this.wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        // Clamps to the range 3 to 25; the starting 25 stays 25.
        this.blurRadius = Math.max(3, Math.min(this.blurRadius, 25));
        // falls back to the legacy engine when the API 31 one is unavailable
        BlurEngine engine = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                engine = new RenderBlurEngine(3);
            } catch (Throwable ignored) {
            }
        }
        if (engine == null) {
            engine = new IconCache2(this.context, 1);
        }
        blurEngine = engine;
        try {
            // Handler() throws on a thread without a Looper; handler then stays null.
            this.handler = new Handler();
        } catch (Exception ignored2) {
        }
    }

    /**
     * Returns null when the file is missing or unreadable, or when decodeStream cannot decode it.
     */
    public static Bitmap loadCachedBlur(Context context) {
        try {
            File file = new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur");
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The latest caller's context replaces the stored one, and BlurDrawable uses it for
     * preferences.
     */
    public static WallpaperBlurManager getInstance(Context context) {
        if (WallpaperBlurManager.instance == null) {
            WallpaperBlurManager.instance = new WallpaperBlurManager(context);
        }
        WallpaperBlurManager wallpaperBlurManager = WallpaperBlurManager.instance;
        wallpaperBlurManager.context = context;
        return wallpaperBlurManager;
    }

    public static boolean hasCachedBlur(Context context) {
        try {
            return new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur").exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only for a live wallpaper (getWallpaperInfo is non-null) while no blurred bitmap
     * exists; once blurredBitmap is set, drawables blur even over a live wallpaper.
     */
    public final boolean isUsingWallpaper() {
        WallpaperManager wallpaperManager = this.wallpaperManager;
        return wallpaperManager != null && wallpaperManager.getWallpaperInfo() != null && this.blurredBitmap == null;
    }

    public final void setPendingBitmap(Bitmap bitmap) {
        this.pendingBitmap = bitmap;
        updateBlur();
    }

    public final void updateBlur() {
        // Off the main thread the task runs synchronously on the caller's thread; on it, the task
        // goes to BackgroundExecutor.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            this.blurTask.run();
            return;
        }
        BackgroundExecutor.execute(this.blurTask);
    }

    /** The width of the scaled wallpaper that the last blur was made from (TaskRunnable sets it). */
    public int width;
}
