package compat;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * The system wallpaper calls that take which wallpaper to set (1 home, 2 lock, 3 both) where the
 * system has them (Android 7.0, API 24, on); before that the home wallpaper is set and ids read 0.
 */
public final class WallpaperColorCounts {
    public final WallpaperManager wallpaperManager;

    public WallpaperColorCounts(Context context) {
        this.wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /** Sets the image read from the stream; returns the new wallpaper's id (0 where ids don't exist). */
    public int setStream(InputStream stream, boolean allowBackup, int which) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wallpaperManager.setStream(stream, (Rect) null, allowBackup, which);
        }
        wallpaperManager.setStream(stream);
        return 0;
    }

    /** Sets the bitmap; returns the new wallpaper's id (0 where ids don't exist). */
    public int setBitmap(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wallpaperManager.setBitmap(bitmap, (Rect) null, allowBackup, which);
        }
        wallpaperManager.setBitmap(bitmap);
        return 0;
    }

    /** The id of the home (1) or lock (2) wallpaper, 0 where ids don't exist. */
    public int getWallpaperId(int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wallpaperManager.getWallpaperId(which);
        }
        return 0;
    }

    /** The file of the home (1) or lock (2) wallpaper, or null where it can't be read. */
    public ParcelFileDescriptor getWallpaperFile(int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return wallpaperManager.getWallpaperFile(which);
        }
        return null;
    }
}
