package app.forecast;

import com.model.s10.launcher.R;

/**
 * Icons by condition: the slot (0 to 48) of a server condition code, and the live (animated) icon
 * of each slot.
 */
public final class WeatherIconTable {
    /** The slot of an unknown condition. */
    public static final int UNKNOWN = 48;

    private static int[] liveIcons;

    private WeatherIconTable() {
    }

    /** One live icon per slot; slots without their own animation show the unknown icon. */
    public static int[] getLiveIcons() {
        if (liveIcons == null) {
            int[] icons = new int[49];
            java.util.Arrays.fill(icons, R.drawable.weather_icon_unknow);
            for (int slot : new int[]{3, 4, 45, 47, 37, 38, 39}) {
                icons[slot] = R.drawable.weather_svg_thunderstorms_anim;
            }
            for (int slot : new int[]{5, 6, 7, 14, 18}) {
                icons[slot] = R.drawable.weather_svg_mixed_rain_and_snow_anim;
            }
            for (int slot : new int[]{8, 9, 40, 11, 12, 10, 17, 35}) {
                icons[slot] = R.drawable.weather_svg_rain_6_anim;
            }
            for (int slot : new int[]{13, 15, 16, 42, 41, 43, 46}) {
                icons[slot] = R.drawable.weather_svg_snow_1_anim;
            }
            for (int slot : new int[]{19, 20, 21, 22}) {
                icons[slot] = R.drawable.weather_svg_foggy_anim;
            }
            liveIcons = icons;
        }
        return liveIcons;
    }

    /**
     * The slot of a condition code (thunderstorm 2xx, drizzle 3xx, rain 5xx, snow 6xx, fog and
     * dust 7xx, clear 800, clouds 801 to 804); any other code is UNKNOWN.
     */
    public static int slotOf(int code) {
        if (code >= 200 && code < 300) return 3;
        if (code >= 300 && code < 400) return 9;
        if (code >= 500 && code < 600) return 40;
        if (code >= 600 && code < 700) return 13;
        if (code >= 700 && code < 800) return 20;
        if (code == 800) return 32;
        if (code > 800 && code < 900) return code == 801 ? 30 : 34;
        return UNKNOWN;
    }

    /** The still icon of a slot. */
    public static int iconOf(int slot) {
        switch (slot) {
            case 3: return R.drawable.weather_icon_thunderstorms;
            case 9: case 40: return R.drawable.weather_icon_showers;
            case 13: return R.drawable.weather_icon_light_snow;
            case 20: return R.drawable.weather_icon_foggy;
            case 32: return R.drawable.weather_icon_sunny;
            case 30: case 34: return R.drawable.weather_icon_partly_cloudy;
            default: return R.drawable.weather_unknow;
        }
    }
}
