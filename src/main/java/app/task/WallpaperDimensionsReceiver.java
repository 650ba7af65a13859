package app.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.android.wallpaper.model.NetworkWallpaperInfo;

import app.ads.MultiCallback;
import assets.PointConsumer;
import assets.WallpaperAsset;

/**
 * MultiTypeHolder.loadWallpaper: once the asset's raw size is known, the picture is decoded at the
 * size that covers the screen and set as the wallpaper of the destination (0 home, 1 lock, else
 * both) by the wallpaper task; the callback (MultiCallback kind 3, which refreshes the panel) is told
 * how it went.
 */
public final class WallpaperDimensionsReceiver implements PointConsumer {
    public final ScreenSizeHolder screenSize;
    public final Activity activity;
    public final NetworkWallpaperInfo wallpaperInfo;
    public final WallpaperAsset asset;
    public final int destination;
    public final MultiCallback callback;

    public WallpaperDimensionsReceiver(ScreenSizeHolder screenSize, Activity activity, NetworkWallpaperInfo wallpaperInfo,
                                       WallpaperAsset asset, int destination, MultiCallback callback) {
        this.screenSize = screenSize;
        this.activity = activity;
        this.wallpaperInfo = wallpaperInfo;
        this.asset = asset;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    public void onDimensionsDecoded(Point dimensions) {
        if (dimensions == null || dimensions.x <= 0 || dimensions.y <= 0) {
            callback.onError(new IllegalStateException("the wallpaper's size could not be read"));
            return;
        }
        Point screen = screenSize.getScreenSize(activity.getWindowManager().getDefaultDisplay());
        // the picture is scaled so that it covers the whole screen
        float scale = Math.max((float) screen.x / dimensions.x, (float) screen.y / dimensions.y);
        int width = Math.max(1, Math.round(dimensions.x * scale));
        int height = Math.max(1, Math.round(dimensions.y * scale));
        asset.decodeBitmap(width, height, this::persist);
    }

    private void persist(Bitmap bitmap) {
        new WallpaperTask(new PrefsCache(activity), wallpaperInfo, bitmap, destination,
                new SetWallpaperCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                }).execute();
    }
}
