package com.model.s.launcher.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.welrovan.theme.store.util.WallpaperUtils;

/** The wallpaper's palette, and whether the wallpaper counts as very light or very dark. */
public class AutoChangeColorUtil {
    /** Mean lightness at or above which a wallpaper is super light. */
    static final float SUPER_LIGHT = 0.8f;
    /** Mean lightness at or below which a wallpaper is super dark. */
    static final float SUPER_DARK = 0.2f;

    /** The palette of the current wallpaper; null until it was worked out. */
    public static Palette mWallpaperPalette;

    /**
     * Works out the palette of the current wallpaper (call off the main thread). White and black
     * count too, since they decide whether the wallpaper is light or dark.
     */
    public static Palette updateWallpaperPalette(Context context) {
        Bitmap bitmap = WallpaperUtils.getCurrentWallpaper(context);
        if (bitmap != null) {
            mWallpaperPalette = Palette.from(bitmap).clearFilters().generate();
        }
        return mWallpaperPalette;
    }

    /** The population-weighted mean HSL lightness of the palette's swatches, or -1. */
    static float meanLightness(Palette palette) {
        long population = 0;
        double sum = 0;
        for (Palette.Swatch swatch : palette.getSwatches()) {
            population += swatch.getPopulation();
            sum += (double) swatch.getHsl()[2] * swatch.getPopulation();
        }
        return population == 0 ? -1 : (float) (sum / population);
    }

    public static boolean isSuperLight(Palette palette) {
        return palette != null && meanLightness(palette) >= SUPER_LIGHT;
    }

    public static boolean isSuperDark(Palette palette) {
        float l = palette == null ? -1 : meanLightness(palette);
        return l >= 0 && l <= SUPER_DARK;
    }
}
