package app.freestyle;

/** The wallpaper list being loaded for its owner; the loaded items replace the owner's (loading view hidden first). */
public final class ItemListState {
    public final WallpaperListOwner owner;

    public ItemListState(WallpaperListOwner owner) {
        this.owner = owner;
    }
}
