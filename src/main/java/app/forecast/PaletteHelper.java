package app.forecast;

import androidx.palette.graphics.Palette;

/**
 * The clock widgets' view of the wallpaper palette: whether it is light. The answer is
 * WallpaperPalette's, cached there once per process.
 */
public final class PaletteHelper {
    private static final PaletteHelper INSTANCE = new PaletteHelper();

    private PaletteHelper() {
    }

    public static PaletteHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLight(Palette palette) {
        return WallpaperPalette.getInstance().isLightWallpaper(palette);
    }
}
