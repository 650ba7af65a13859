package assets;

import android.app.WallpaperInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;

/** The thumbnail of a live wallpaper (its WallpaperInfo), loaded as a drawable. */
public final class DrawableModel {
    public final Context context;
    public final WallpaperInfo info;

    public DrawableModel(Context context, WallpaperInfo info) {
        this.context = context.getApplicationContext();
        this.info = info;
    }

    /** The wallpaper's thumbnail, or null when it declares none. */
    public Drawable load() {
        return info.loadThumbnail(context.getPackageManager());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DrawableModel && ((DrawableModel) o).info.getComponent().equals(info.getComponent());
    }

    @Override
    public int hashCode() {
        return info.getComponent().hashCode();
    }
}
