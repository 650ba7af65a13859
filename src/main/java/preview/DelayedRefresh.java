/*
 * Runnable that WallpaperLoadCallback posts with a delay; when run, it calls startLiveWallpaper on
 * the loader's PreviewActivity with the stored refresh flag.
 */
package preview;

import com.liveeffectlib.preview.PreviewActivity;

public final class DelayedRefresh implements Runnable {

    public final WallpaperLoadCallback loader;

    public final boolean refresh;

    public DelayedRefresh(WallpaperLoadCallback loader, boolean refresh) {
        this.loader = loader;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        PreviewActivity activity = loader.activity;
        activity.startLiveWallpaper(refresh);
    }
}
