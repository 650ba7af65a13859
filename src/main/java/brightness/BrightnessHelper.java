package brightness;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads and writes the system screen brightness (Settings.System "screen_brightness", 0..255).
 * Writing needs the WRITE_SETTINGS grant; without it the write is refused and false returned.
 */
public class BrightnessHelper {
    public static final int MAX = 255;
    private static BrightnessHelper instance;

    public final Context context;

    protected BrightnessHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BrightnessHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BrightnessHelper(context);
        }
        return instance;
    }

    /** The current brightness, 0..MAX; 0 when the setting can't be read. */
    public int getBrightness() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /** Writes brightness (clamped to 0..MAX) in manual mode; false when the write is not allowed. */
    public boolean setBrightness(int value) {
        int level = Math.max(0, Math.min(MAX, value));
        ContentResolver resolver = context.getContentResolver();
        try {
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            return Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, toSystemValue(level));
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Maps a 0..MAX level to the value that this device's brightness setting takes. */
    protected int toSystemValue(int level) {
        return level;
    }

    private int savedBrightness = -1;

    /**
     * Eye protection on: keeps the brightness now set and dims the screen to a quarter of the
     * range when it is brighter than that; false when the write is not allowed.
     */
    public boolean enable() {
        savedBrightness = getBrightness();
        return savedBrightness <= MAX / 4 || setBrightness(MAX / 4);
    }

    /** Eye protection off: the brightness kept by enable() is set again (nothing when none was kept). */
    public boolean disable() {
        if (savedBrightness < 0) {
            return true;
        }
        int level = savedBrightness;
        savedBrightness = -1;
        return setBrightness(level);
    }
}
