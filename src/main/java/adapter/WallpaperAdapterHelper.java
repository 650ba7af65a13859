package adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;

import com.model.s.launcher.setting.data.SettingData;

/**
 * The "wallpaper adapter" theme, which colors the icons after the wallpaper. It is on when it is
 * the chosen theme and the system gives the wallpaper's colors (Android 8.1, API 27, on).
 */
public final class WallpaperAdapterHelper {
    private static WallpaperAdapterHelper instance;

    private final Context context;

    private WallpaperAdapterHelper(Context context) {
        this.context = context;
    }

    public static synchronized WallpaperAdapterHelper getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WallpaperAdapterHelper(app != null ? app : context);
        }
        return instance;
    }

    public boolean isEnabled() {
        String theme = SettingData.getThemePackageName(context);
        if (!(context.getPackageName() + ".wallpaper_adapter").equals(theme)) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) return false;
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            return manager != null && manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
