package app.wallpaper;

import android.view.View;

/** One tile of the wallpaper picker's strip: the view that shows it. */
public abstract class WallpaperTile {
    public View view;

    public WallpaperTile(View view) {
        this.view = view;
    }
}
