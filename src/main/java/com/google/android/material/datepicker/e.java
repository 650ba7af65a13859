package com.google.android.material.datepicker;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** A helper under its shrunk name: the lock-screen wallpaper (Android 7+). */
public final class e {
    private e() {
    }

    /** The lock screen's own wallpaper, or null when it has none (it shows the home wallpaper). */
    public static Drawable f(WallpaperManager wallpaperManager) {
        try (ParcelFileDescriptor file = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK)) {
            if (file == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
            return bitmap == null ? null : new BitmapDrawable(bitmap);
        } catch (IOException | RuntimeException ex) {
            return null;
        }
    }
}
