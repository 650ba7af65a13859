package wallpaperlist;

/** One of the user's saved wallpapers in the settings list; name is its file name without extension. */
public class WallpaperEntry {
    public String name;

    public WallpaperEntry(String name) {
        this.name = name;
    }
}
