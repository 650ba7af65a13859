/*
 * Reacts to radio-button changes on two screens, chosen by mode. Mode 0 stores the wallpaper-wall
 * change interval and marks its settings as changed; any other mode resizes the crop area of a
 * wallpaper cropper. hostActivity is cast to the matching activity, so mode and activity must
 * agree.
 */
package app.dispatch;

import android.widget.RadioGroup;

import app.task.AppUtils2;
import app.task.PrefsCache;

import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.ToolbarActivity;
import com.midelor.wallpaperwall.WallpaperWallPreviewActivity;
import com.model.s10.launcher.R;

public final class WallpaperOptionListener implements RadioGroup.OnCheckedChangeListener {
    public final ToolbarActivity hostActivity;
    /**
     * 0 selects the interval handler; every other value selects the crop handler.
     */
    public final int mode;

    public WallpaperOptionListener(ToolbarActivity toolbarActivity, int i) {
        this.mode = i;
        this.hostActivity = toolbarActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.mode) {
            case 0:
                WallpaperWallPreviewActivity wallpaperWallPreviewActivity = (WallpaperWallPreviewActivity) this.hostActivity;
                // The stored values are the button labels in milliseconds, e.g. 30 × 60 × 1000 =
                // 1800000. An unmatched id stores nothing but still marks the config as changed.
                if (i == R.id.rb_10_min) {
                    PrefsCache.getInstance(wallpaperWallPreviewActivity).setLongAsync(600000L, "wallpaper_wall_prefs", "interval_times");
                } else if (i == R.id.rb_30_min) {
                    PrefsCache.getInstance(wallpaperWallPreviewActivity).setLongAsync(1800000L, "wallpaper_wall_prefs", "interval_times");
                } else if (i == R.id.rb_1_hour) {
                    PrefsCache.getInstance(wallpaperWallPreviewActivity).setLongAsync(3600000L, "wallpaper_wall_prefs", "interval_times");
                } else if (i == R.id.rb_12_hour) {
                    PrefsCache.getInstance(wallpaperWallPreviewActivity).setLongAsync(43200000L, "wallpaper_wall_prefs", "interval_times");
                }
                wallpaperWallPreviewActivity.binding.settings.config.changed = true;
                return;
            default:
                // Screen size comes from static fields and is measured once if either value is
                // unset; if either is still not positive, the crop size is left as it is.
                int screenWidth = AppUtils2.screenWidth;
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.hostActivity;
                if (screenWidth <= 0 || AppUtils2.screenHeight <= 0) {
                    AppUtils2.initScreenSize(wallpaperCropperActivity);
                    if (AppUtils2.screenWidth <= 0 || AppUtils2.screenHeight <= 0) {
                        return;
                    }
                }
                // Static crops exactly one screen; scroll crops twice the screen width at the same
                // height, so 1080×2340 becomes 2160×2340.
                if (i == R.id.static_type) {
                    wallpaperCropperActivity.cropView.setCropSize(AppUtils2.screenWidth, AppUtils2.screenHeight);
                } else if (i == R.id.scroll_type) {
                    wallpaperCropperActivity.cropView.setCropSize(AppUtils2.screenWidth * 2, AppUtils2.screenHeight);
                }
                return;
        }
    }
}
