package assets;

/** The asset of a wallpaper, as a wallpaper info hands it out (WallpaperInfo.getAsset). */
public abstract class Asset extends WallpaperAsset {
}
