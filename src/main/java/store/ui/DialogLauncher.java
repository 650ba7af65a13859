package store.ui;

import com.welrovan.theme.store.MineWallpaperView;

/**
 * The saved-wallpaper grid's settings that its item decoration and long-press delete read: the
 * view that lists the wallpapers (host), the gap between cells and how many items the first row,
 * which has no top gap, holds.
 */
public final class DialogLauncher {
    public final MineWallpaperView host;
    public final int spacing;
    public final int firstRowCount;

    public DialogLauncher(MineWallpaperView host, int spacing, int firstRowCount) {
        this.host = host;
        this.spacing = spacing;
        this.firstRowCount = firstRowCount;
    }

    /** The host under the name that the delete's reload (DialogActionListener) reads. */
    public MineWallpaperView getWallpaperView() {
        return host;
    }
}
