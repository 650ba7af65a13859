package wallpaperlist;

/**
 * One of the user's saved wallpapers, as the mine tab lists it; name (inherited) is its file name
 * without extension.
 */
public class WallpaperEntry extends theme.data.WallpaperItem3 {

    public WallpaperEntry(String name) {
        this.name = name;
    }
}
