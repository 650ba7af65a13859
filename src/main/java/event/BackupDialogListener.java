package event;

/** Told when the wallpaper has changed, so a view that draws over it can recolour itself. */
public interface BackupDialogListener {
    void onWallpaperChange();
}
