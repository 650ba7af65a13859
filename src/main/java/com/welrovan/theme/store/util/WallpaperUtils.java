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
        if (Build.VERSION.SDK_INT >= 24) {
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
}
