/*
 * Pairs an optional color wrapper with a color integer. The no-argument constructor sets the color
 * to 0 and leaves the wrapper null.
 */
package wallpaper.picker;

import com.android.wallpaper.util.WallpaperColorWrap;

public final class ColorHolder {

    public WallpaperColorWrap colorWrap;
    public final Integer color;

    public ColorHolder() {
        this.color = 0;
    }

    public ColorHolder(WallpaperColorWrap wallpaperColorWrap, Integer num) {
        this.colorWrap = wallpaperColorWrap;
        this.color = num;
    }
}
