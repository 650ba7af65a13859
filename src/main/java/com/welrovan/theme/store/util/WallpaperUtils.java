package com.welrovan.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stream.RenderBlurEngine;

/** The current wallpaper, and the blurred copy of it that blurred backgrounds draw. */
public class WallpaperUtils {
    /** Blurred copies are made at this fraction of the wallpaper's size. */
    static final int BLUR_DOWN_SAMPLE = 8;
    static final int BLUR_RADIUS = 4;

    /** The system wallpaper as a bitmap, or null when it can't be read. */
    public static Bitmap getCurrentWallpaper(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try (ParcelFileDescriptor pfd = wm.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
                if (pfd != null) {
                    Bitmap b = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                    if (b != null) return b;
                }
            } catch (IOException | RuntimeException e) {
                // Reading the file needs a permission on newer systems; the drawable is tried next.
            }
        }
        try {
            Drawable d = wm.getDrawable();
            if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
            if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, b.getWidth(), b.getHeight());
                d.draw(new Canvas(b));
                return b;
            }
        } catch (RuntimeException e) {
            // No readable wallpaper.
        }
        return null;
    }

    /** The file that holds the blurred wallpaper (WallpaperBlurManager.loadCachedBlur reads it). */
    public static File getBlurFile(Context context) {
        return new File(new ContextWrapper(context).getDir("image", 0), "blur");
    }

    /**
     * Blurs the current wallpaper (made small, then box-blurred) and stores it as the blur file;
     * nothing is written when the wallpaper can't be read.
     */
    public static void buildWallpaperBlur(Context context) throws IOException {
        Bitmap wallpaper = getCurrentWallpaper(context);
        if (wallpaper == null) return;
        int w = Math.max(1, wallpaper.getWidth() / BLUR_DOWN_SAMPLE);
        int h = Math.max(1, wallpaper.getHeight() / BLUR_DOWN_SAMPLE);
        Bitmap small = RenderBlurEngine.boxBlur(Bitmap.createScaledBitmap(wallpaper, w, h, true), BLUR_RADIUS, 1);
        File file = getBlurFile(context);
        try (FileOutputStream out = new FileOutputStream(file)) {
            small.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // --- setting a theme's wallpaper ----------------------------------------------------------------

    static final String SUGGEST_PREFS = "wallpaper_suggest_dimension";

    /** The size a wallpaper is made for: the whole screen, in portrait. */
    public static android.graphics.PointF getWallpaperSuggest(android.content.res.Resources res,
            android.view.WindowManager windowManager) {
        android.graphics.Point size = new android.graphics.Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        if (size.x <= 0 || size.y <= 0) {
            size.set(res.getDisplayMetrics().widthPixels, res.getDisplayMetrics().heightPixels);
        }
        return new android.graphics.PointF(Math.min(size.x, size.y), Math.max(size.x, size.y));
    }

    /**
     * The middle of the bitmap (or the given part of it) with the suggested shape, scaled to the
     * suggested size; null for a null bitmap.
     */
    public static Bitmap cropWallpaperBitmap(Bitmap bitmap, android.graphics.PointF suggest, android.graphics.Rect crop) {
        if (bitmap == null || suggest == null || suggest.x <= 0 || suggest.y <= 0) return bitmap;
        android.graphics.Rect src = crop != null ? new android.graphics.Rect(crop)
                : new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float ratio = suggest.x / suggest.y;
        if (src.width() > src.height() * ratio) {
            int w = Math.round(src.height() * ratio);
            src.left += (src.width() - w) / 2;
            src.right = src.left + w;
        } else {
            int h = Math.round(src.width() / ratio);
            src.top += (src.height() - h) / 2;
            src.bottom = src.top + h;
        }
        Bitmap out = Bitmap.createBitmap(Math.round(suggest.x), Math.round(suggest.y), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, src, new android.graphics.RectF(0, 0, out.getWidth(), out.getHeight()),
                new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** Makes the bitmap the system wallpaper, for the suggested size; a null bitmap changes nothing. */
    public static void realSetWallpaper(Context context, Bitmap bitmap, android.graphics.PointF suggest) {
        if (bitmap == null) return;
        WallpaperManager wm = WallpaperManager.getInstance(context);
        try {
            wm.setBitmap(bitmap);
            if (suggest != null) wm.suggestDesiredDimensions(Math.round(suggest.x), Math.round(suggest.y));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Stores the size that the system wallpaper now has as the one wanted for it. */
    public static void saveSuggestWallpaperDimension(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        context.getSharedPreferences(SUGGEST_PREFS, Context.MODE_PRIVATE).edit()
                .putInt("width", wm.getDesiredMinimumWidth())
                .putInt("height", wm.getDesiredMinimumHeight()).apply();
    }

    /** Stores the size a theme's wallpaper file was set for, under its path. */
    public static void saveSpecialSuggestWallpaperDimension(Context context, String path, android.graphics.PointF suggest) {
        if (path == null || suggest == null) return;
        context.getSharedPreferences(SUGGEST_PREFS, Context.MODE_PRIVATE).edit()
                .putInt(path + "_width", Math.round(suggest.x))
                .putInt(path + "_height", Math.round(suggest.y)).apply();
    }

    /**
     * The blurred wallpaper as a screen's background, from the top, at most maxHeight pixels of the
     * wallpaper high (-1: all of it); the blurred copy is made when it is missing.
     */
    public static Bitmap getScreenBitmapBlur(Context context, int top, int maxHeight) throws IOException {
        File file = getBlurFile(context);
        if (!file.exists()) buildWallpaperBlur(context);
        Bitmap blur = BitmapFactory.decodeFile(file.getPath());
        if (blur == null) return null;
        int y = Math.max(0, Math.min(blur.getHeight() - 1, top / BLUR_DOWN_SAMPLE));
        int h = blur.getHeight() - y;
        if (maxHeight >= 0) h = Math.max(1, Math.min(h, maxHeight / BLUR_DOWN_SAMPLE));
        return Bitmap.createBitmap(blur, 0, y, blur.getWidth(), h);
    }

    /**
     * Makes the bitmap the wallpaper of the home screen (WallpaperManager.FLAG_SYSTEM), the lock
     * screen (FLAG_LOCK) or both, for the suggested size; a null bitmap changes nothing.
     */
    public static void realSetWallpaper(Context context, Bitmap bitmap, android.graphics.PointF suggest, int which) {
        if (bitmap == null) return;
        WallpaperManager wm = WallpaperManager.getInstance(context);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wm.setBitmap(bitmap, null, true, which);
            } else {
                wm.setBitmap(bitmap);
            }
            if (suggest != null) wm.suggestDesiredDimensions(Math.round(suggest.x), Math.round(suggest.y));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
