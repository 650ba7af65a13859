package app.freestyle;

/** The wallpaper list being loaded for its owner; once the items are in, the loading view goes and onListReady runs. */
public final class WallpaperListState {
    public final WallpaperListOwner owner;

    public WallpaperListState(WallpaperListOwner owner) {
        this.owner = owner;
    }
}
