package com.welrovan.theme.store;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow for WallpaperManager: records the bitmap that is set. Robolectric's own shadow names
 * android.app.wallpaper.WallpaperDescription, which the SDK 35 jar used here lacks, so
 * WallpaperManager can't load with it.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    public static Bitmap home;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            home = fullImage;
        }
        return 1;
    }
}
