package toolbox;

/** The toolbox wallpaper item under the name that the launcher's loader uses (items.WallpaperItem2). */
public class WallpaperItem2 extends items.WallpaperItem2 {
    public WallpaperItem2(String wallpaper, String pkgName) {
        super(wallpaper, pkgName);
    }
}
