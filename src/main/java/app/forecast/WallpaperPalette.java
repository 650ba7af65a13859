/*
 * Singleton that builds and caches a Palette of the system wallpaper, plus a verdict on whether a
 * palette is light. getPalette(Context) first tries the system primary colour when
 * AppUtils.useWallpaperColors is set, then a live wallpaper's primary colour, then a static
 * wallpaper's bitmap. Both caches are filled under the class lock after a second check. A null
 * palette is not kept, so a failed lookup is retried on the next call.
 */
package app.forecast;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

import event.AppUtils;
import web.AdPayloadCodec;

public final class WallpaperPalette {

    /**
     * Volatile, so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile WallpaperPalette wallpaperPalette;

    public static WallpaperPalette getInstance() {
        if (wallpaperPalette == null) {
            synchronized (WallpaperPalette.class) {
                if (wallpaperPalette == null) {
                    wallpaperPalette = new WallpaperPalette();
                }
            }
        }
        return wallpaperPalette;
    }

    public Palette palette = null;
    public final Boolean[] $mLightWallpaper = new Boolean[1];

    public final Palette getPalette(Context context) {
        WallpaperColors colors;
        List<Palette.Swatch> swatches;
        if (palette != null) {
            return palette;
        }
        synchronized (WallpaperPalette.class) {
            if (palette != null) {
                return palette;
            }
            WallpaperManager wpm = WallpaperManager.getInstance(context);
            if (AppUtils.useWallpaperColors) {
                colors = wpm.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                // This path builds a palette of one swatch, population 5, in the primary colour. A
                // missing primary colour falls through to the checks below.
                if (colors != null && colors.getPrimaryColor() != null) {
                    swatches = new ArrayList<>();
                    swatches.add(new Palette.Swatch(colors.getPrimaryColor().toArgb(), 5));
                    palette = Palette.from(swatches);
                }
            }
            if (palette == null) {
                try {
                    // A non-null WallpaperInfo means a live wallpaper. It gets the primary colour
                    // only when AppUtils.useLiveWallpaperColors is on, and it returns here either
                    // way, never reaching the bitmap path.
                    if (wpm.getWallpaperInfo() != null) {
                        if (AppUtils.useLiveWallpaperColors) {
                            colors = wpm.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                            if (colors != null && colors.getPrimaryColor() != null) {
                                swatches = new ArrayList<>();
                                swatches.add(new Palette.Swatch(colors.getPrimaryColor().toArgb(), 5));
                                palette = Palette.from(swatches);
                            }
                        } else {
                            palette = null;
                        }
                        return palette;
                    }
                } catch (Exception e) {
                    // Any failure while reading the wallpaper info gives null, without trying the
                    // bitmap.
                    palette = null;
                    return null;
                }
                if (palette == null && AdPayloadCodec.canReadWallpaper(context)) {
                    Bitmap _bitmap;
                    try {
                        if (wpm.getWallpaperInfo() == null) {
                            // Drops the manager's cached image so that getDrawable loads the
                            // current wallpaper.
                            wpm.forgetLoadedWallpaper();
                            Drawable drawable = wpm.getDrawable();
                            if (drawable != null) {
                                // A drawable that is not a BitmapDrawable makes this cast throw;
                                // the catch turns that into no bitmap.
                                _bitmap = ((BitmapDrawable) drawable).getBitmap();
                            } else {
                                _bitmap = null;
                            }
                        } else {
                            _bitmap = null;
                        }
                    } catch (Exception e) {
                        _bitmap = null;
                    }
                    if (_bitmap == null || _bitmap.isRecycled()) {
                        palette = null;
                    } else {
                        // Default filters are cleared, so colours near black or white still count
                        // as swatches.
                        palette = Palette.from(_bitmap).clearFilters().generate();
                    }
                } else {
                    palette = null;
                }
            }
            return palette;
        }
    }

    public final boolean isLightWallpaper(Palette target) {
        Boolean $result;
        if ($mLightWallpaper[0] != null) {
            $result = $mLightWallpaper[0];
            return $result;
        }
        synchronized (WallpaperPalette.class) {
            if ($mLightWallpaper[0] != null) {
                $result = $mLightWallpaper[0];
                return $result;
            }
            int lightCount = 0;
            int darkCount = 0;
            // A null palette yields false, and that answer is cached like any other.
            if (target == null) {
                $mLightWallpaper[0] = false;
            } else {
                for (Palette.Swatch swatch : target.getSwatches()) {
                    // Each swatch's alpha is forced opaque. Swatches with a contrast of at least
                    // 2.0 against white add their population to lightCount; the rest add to
                    // darkCount.
                    if (ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(swatch.getRgb(), 255)) >= 2.0) {
                        lightCount += swatch.getPopulation();
                        Integer.toHexString(Color.WHITE);
                    } else {
                        darkCount += swatch.getPopulation();
                        Integer.toHexString(Color.WHITE);
                    }
                }
                // The result is true only when lightCount does not exceed darkCount; for example,
                // populations of 100 at contrast 5 and 50 at contrast 1.2 give false. Once set,
                // later calls ignore their target.
                $mLightWallpaper[0] = true ^ (lightCount > darkCount);
            }
        }
        $result = $mLightWallpaper[0];
        return $result;
    }

    /**
     * The palette of a given picture, such as the clock's small copy of the wallpaper, built as the
     * wallpaper's own is; nothing is cached, and a null picture gives null.
     */
    public final Palette getPalette(Bitmap bitmap) {
        return bitmap == null ? null : Palette.from(bitmap).clearFilters().generate();
    }
}
