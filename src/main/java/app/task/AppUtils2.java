package app.task;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.model.s10.launcher.R;

import java.io.Closeable;

import event.AppUtils;
import okio.RealBufferedSource;
import okio.Source;

/**
 * Screen size, system volumes and brightness, the limits of the icon customisation sections, and
 * stream helpers.
 */
public final class AppUtils2 {
    /** The screen's full size in pixels and its density; 0 until initScreenSize runs. */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    private AppUtils2() {
    }

    // ---- screen ----

    /** Reads the display's real size (system bars included) and density. */
    public static void initScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm == null ? null : wm.getDefaultDisplay();
        if (display != null) {
            display.getRealMetrics(metrics);
        } else {
            metrics.setTo(context.getResources().getDisplayMetrics());
        }
        // portrait size: the width is the shorter side
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        density = metrics.density;
    }

    /** Called first in the store screens' onCreate: they lay out their grids from the screen size. */
    public static void initActivity(Activity activity) {
        initScreenSize(activity);
    }

    /** The store window draws behind a transparent status bar. */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            AppUtils.setStatusBarTransparent(window);
        }
    }

    // ---- volumes and brightness ----

    /** The stream of a control-center volume slider: 3 ringtone, 4 media, 5 alarm. */
    private static int streamOf(int type) {
        switch (type) {
            case 3:
                return AudioManager.STREAM_RING;
            case 4:
                return AudioManager.STREAM_MUSIC;
            case 5:
                return AudioManager.STREAM_ALARM;
            default:
                return type;
        }
    }

    /** The slider's stream volume scaled to 0..255. */
    public static int getVolume(Context context, int type) {
        return scaledVolume(context, streamOf(type));
    }

    public static int getVolumeLevel(Context context, int type) {
        return getVolume(context, type);
    }

    /** The media volume scaled to 0..255. */
    public static int getMusicVolume(Context context) {
        return scaledVolume(context, AudioManager.STREAM_MUSIC);
    }

    private static int scaledVolume(Context context, int stream) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return 0;
        }
        int max = audioManager.getStreamMaxVolume(stream);
        if (max <= 0) {
            return 0;
        }
        return audioManager.getStreamVolume(stream) * 255 / max;
    }

    /** The system's screen brightness, 0..255. */
    public static int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    // ---- limits of the icon customisation sections ----

    public static int getIconDecMaxCount(Context context) {
        return context.getResources().getInteger(R.integer.icon_dec_max_count);
    }

    public static int getMaxIconCount(Context context) {
        return getIconDecMaxCount(context);
    }

    public static int getIconBackMaxCount(Context context) {
        return context.getResources().getInteger(R.integer.icon_back_max_count);
    }

    public static int getMaxColorSelection(Context context) {
        return context.getResources().getInteger(R.integer.icon_color_scheme_multi_size);
    }

    // ---- streams ----

    public static RealBufferedSource buffer(Source source) {
        return new RealBufferedSource(source);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Opens the store's wallpaper detail pages on one wallpaper. */
    public static void openWallpaperDetail(Context context, theme.data.WallpaperItem3 item) {
        navigation.WallpaperNavigator.jumpTo(context, item);
    }

    private static final AppUtils2 INSTANCE = new AppUtils2();

    /** The shared instance, for the callers that reach these helpers through one. */
    public static AppUtils2 instance() {
        return INSTANCE;
    }

    /** The same shared instance. */
    public static AppUtils2 getInstance() {
        return INSTANCE;
    }

    /** The ids of the wallpapers now set, by which screen they are on. */
    public WallpaperIds loadCounts(Context context) {
        return new WallpaperIds(context);
    }

    /** Whether the applied colour of the colour feature is on. */
    public app.state.ColorState from(Context context) {
        return app.colors.ColorManager.getInstance(context).colorState;
    }

    /** The same switch as {@link #from}, under the names other callers use. */
    public app.state.ColorState forContext(Context context) {
        return from(context);
    }

    public app.state.ColorState getConfig(Context context) {
        return from(context);
    }

    /**
     * The wallpaper ids of the screens (1 the home screen, 2 the lock screen); each new wallpaper
     * gets a larger id, so the larger one was set last.
     */
    public static final class WallpaperIds {
        private final Context context;

        WallpaperIds(Context context) {
            this.context = context;
        }

        public int countOf(int which) {
            return android.app.WallpaperManager.getInstance(context).getWallpaperId(which);
        }
    }

    /**
     * The keys of the four quick switches that switcher widget widgetId shows (LauncherUtils.createSwitch
     * builds them). Nothing stores a widget's own choice (SettingSwitchActivity keeps only its id), so
     * every widget shows the four switches the switch classes drive: airplane mode, Bluetooth,
     * brightness (SystemSwitch types 0, 1, 2) and vibrate (IconSwitcher kind 0).
     */
    public static java.util.ArrayList<String> getSwitchKeys(android.content.Context context, int widgetId) {
        java.util.ArrayList<String> keys = new java.util.ArrayList<>();
        keys.add("airplane");
        keys.add("bluetooth");
        keys.add("brightness");
        keys.add("vibrate");
        return keys;
    }
}
