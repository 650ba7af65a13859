package app.wallpaper;

import android.net.Uri;
import android.view.View;

/** A picker tile for a picture picked from the gallery: its view and the picture's address. */
public class ImageWallpaperTile extends WallpaperTile {
    public final Uri uri;

    public ImageWallpaperTile(View view, Uri uri) {
        super(view);
        this.uri = uri;
    }
}
