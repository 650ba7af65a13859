package brightness;

import android.content.Context;
import android.provider.Settings;

/**
 * MIUI 8 keeps screen brightness on a 0..MIUI_MAX scale (not 0..255); levels are scaled to it
 * when written and back when read.
 */
public class XiaomiBrightnessHelper extends BrightnessHelper {
    public static final int MIUI_MAX = 4095;
    private static XiaomiBrightnessHelper instance;

    protected XiaomiBrightnessHelper(Context context) {
        super(context);
    }

    public static synchronized XiaomiBrightnessHelper getInstance(Context context) {
        if (instance == null) {
            instance = new XiaomiBrightnessHelper(context);
        }
        return instance;
    }

    @Override
    public int getBrightness() {
        int value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        return value * MAX / MIUI_MAX;
    }

    @Override
    protected int toSystemValue(int level) {
        return level * MIUI_MAX / MAX;
    }
}
