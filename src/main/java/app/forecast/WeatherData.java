/*
 * Weather record for one place. It holds the location and update time, wind and sun-time pairs, an
 * extra holder, a text summary, and lists of daily and hourly forecasts; toString joins these into
 * one pipe-separated line. Its static side holds lookup tables built on first use: a map from
 * string codes to numeric strings, and three 49-slot arrays of drawable ids for plain, animated
 * and line icons. The three arrays share most slot groupings but differ in a few slots. The tables
 * are static and returned by reference, so every caller shares the same objects.
 */
package app.forecast;

import com.model.s10.launcher.R;

import app.task.MultiTypeHolder;

import java.util.ArrayList;
import java.util.HashMap;

public final class WeatherData {

    /**
     * Index 0 is empty, so that 1 gives "Sun" through 7 giving "Sat".
     */
    public static final String[] dayNames = new String[]{"", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * Raw map, filled by getCodeMap the first time that method finds it empty.
     */
    public static final HashMap codeToIconMap = new HashMap();
    /**
     * Each array below stays null until its getter first builds it.
     */
    public static int[] iconResIds;
    public static int[] lineIconResIds;
    public static int[] animIconResIds;

    /**
     * Plain strings with no default; they stay null until set and are left out of toString.
     */
    public String location;
    public String updateTime;
    /**
     * Kind 1 makes this print as wind speed and direction; getWindInfo rebuilds it with the same
     * kind if it is set to null.
     */
    public WeatherSubInfo windInfo = new WeatherSubInfo(1);
    /**
     * Kind 0 prints sunset, then sunrise; getAstroInfo rebuilds it if it is nulled.
     */
    public WeatherSubInfo astroInfo = new WeatherSubInfo(0);
    /**
     * getExtraInfo rebuilds this holder with the same argument, 11, if it is nulled.
     */
    public MultiTypeHolder extraInfo = new MultiTypeHolder(11);
    /**
     * Built with the no-argument constructor, so it takes the kind 0 text form and its code starts
     * as "48".
     */
    public final ShadowPaintHolder summary = new ShadowPaintHolder();
    /**
     * Final lists that are never replaced; their bracketed toString forms end the record text.
     */
    public final ArrayList<DailyForecast> dailyForecasts = new ArrayList<>();
    public final ArrayList<HourlyItem> hourlyForecasts = new ArrayList<>();

    /**
     * Fills the shared map on the first call that finds it empty, and returns that same map every
     * time. Keys are three-digit code strings, each listed once. Values are numeric strings
     * between "3" and "47", and several keys share a value; for example, "500" through "504" all
     * give "40". An unknown code gets null from the map, so callers must handle null.
     */
    public static HashMap getCodeMap() {
        HashMap codeMap = WeatherData.codeToIconMap;
        if (codeMap.size() == 0) {
            codeMap.put("200", "3");
            codeMap.put("201", "4");
            codeMap.put("202", "45");
            codeMap.put("211", "47");
            codeMap.put("212", "47");
            codeMap.put("221", "37");
            codeMap.put("230", "38");
            codeMap.put("231", "39");
            codeMap.put("232", "39");
            codeMap.put("300", "11");
            codeMap.put("301", "9");
            codeMap.put("302", "12");
            codeMap.put("310", "12");
            codeMap.put("311", "12");
            codeMap.put("312", "12");
            codeMap.put("313", "8");
            codeMap.put("314", "9");
            codeMap.put("321", "40");
            codeMap.put("500", "40");
            codeMap.put("501", "40");
            codeMap.put("502", "40");
            codeMap.put("503", "40");
            codeMap.put("504", "40");
            codeMap.put("511", "8");
            codeMap.put("520", "8");
            codeMap.put("521", "8");
            codeMap.put("522", "8");
            codeMap.put("531", "8");
            codeMap.put("600", "14");
            codeMap.put("601", "13");
            codeMap.put("602", "43");
            codeMap.put("611", "18");
            codeMap.put("612", "5");
            codeMap.put("615", "5");
            codeMap.put("616", "5");
            codeMap.put("620", "14");
            codeMap.put("621", "46");
            codeMap.put("622", "43");
            // Every code from "701" through "781" except "711", "721" and "741" shares "19".
            codeMap.put("701", "19");
            codeMap.put("711", "22");
            codeMap.put("721", "21");
            codeMap.put("731", "19");
            codeMap.put("741", "20");
            codeMap.put("751", "19");
            codeMap.put("761", "19");
            codeMap.put("762", "19");
            codeMap.put("771", "19");
            codeMap.put("781", "19");
            codeMap.put("800", "32");
            codeMap.put("801", "30");
            codeMap.put("802", "34");
            codeMap.put("803", "34");
            codeMap.put("804", "34");
        }
        return codeMap;
    }

    /**
     * On the first call, builds the plain icon table and returns the same array afterwards. The
     * table has 49 ids indexed 0 to 48, and every slot is assigned. Groups of slots share one
     * drawable; for example, 3, 4, 45 and 47 all give the thunderstorm icon.
     */
    public static int[] getIconResIds() {
        if (iconResIds == null) {
            // A length of 49 makes 0 to 48 the only valid indices; any other index throws
            // ArrayIndexOutOfBoundsException.
            iconResIds = new int[49];
            int[] resIds = iconResIds;
            // Slot 48 is written twice and the later write wins, so it ends as weather_unknow,
            // while slot 44 keeps weather_icon_not_available.
            resIds[48] = R.drawable.weather_icon_not_available;
            resIds[44] = R.drawable.weather_icon_not_available;
            resIds[0] = R.drawable.weather_unknow;
            resIds[1] = R.drawable.weather_unknow;
            resIds[2] = R.drawable.weather_unknow;
            resIds[48] = R.drawable.weather_unknow;
            // thunderstorms
            resIds[3] = R.drawable.weather_icon_thunderstorms;
            resIds[4] = R.drawable.weather_icon_thunderstorms;
            resIds[45] = R.drawable.weather_icon_thunderstorms;
            resIds[47] = R.drawable.weather_icon_thunderstorms;
            // mixed_rain_and_snow
            resIds[5] = R.drawable.weather_icon_mixed_rain_and_snow;
            resIds[6] = R.drawable.weather_icon_mixed_rain_and_snow;
            resIds[7] = R.drawable.weather_icon_mixed_rain_and_snow;
            // Slots 11 and 12 use the mixed icon here, while the animated and line tables give
            // them a rain or scattered-showers icon.
            resIds[11] = R.drawable.weather_icon_mixed_rain_and_snow;
            resIds[12] = R.drawable.weather_icon_mixed_rain_and_snow;
            resIds[14] = R.drawable.weather_icon_mixed_rain_and_snow;
            resIds[18] = R.drawable.weather_icon_mixed_rain_and_snow;
            // showers
            resIds[8] = R.drawable.weather_icon_showers;
            resIds[9] = R.drawable.weather_icon_showers;
            resIds[40] = R.drawable.weather_icon_showers;
            // light_Snow
            resIds[13] = R.drawable.weather_icon_light_snow;
            resIds[15] = R.drawable.weather_icon_light_snow;
            resIds[16] = R.drawable.weather_icon_light_snow;
            resIds[42] = R.drawable.weather_icon_light_snow;
            // heavy_Snow
            resIds[41] = R.drawable.weather_icon_heavy_snow;
            resIds[43] = R.drawable.weather_icon_heavy_snow;
            resIds[46] = R.drawable.weather_icon_heavy_snow;
            // hail
            resIds[17] = R.drawable.weather_icon_hail;
            resIds[35] = R.drawable.weather_icon_hail;
            resIds[10] = R.drawable.weather_icon_hail;
            // dust
            resIds[19] = R.drawable.weather_icon_dust;
            // foggy
            resIds[20] = R.drawable.weather_icon_foggy;
            // haze
            resIds[21] = R.drawable.weather_icon_haze;
            // smoky
            resIds[22] = R.drawable.weather_icon_smoky;
            // windy
            resIds[23] = R.drawable.weather_icon_windy;
            resIds[24] = R.drawable.weather_icon_windy;
            // cold
            resIds[25] = R.drawable.weather_icon_cold;
            // sunny
            resIds[32] = R.drawable.weather_icon_sunny;
            // Slots 32 and 36 take the sunny icon here and slot 25 has the cold one; the other two
            // tables put 25 in the same group as 32 and 36.
            resIds[36] = R.drawable.weather_icon_sunny;
            // partly_cloudy
            resIds[30] = R.drawable.weather_icon_partly_cloudy;
            resIds[34] = R.drawable.weather_icon_partly_cloudy;
            // cloudy_night
            resIds[27] = R.drawable.weather_icon_cloudy_night;
            resIds[29] = R.drawable.weather_icon_cloudy_night;
            resIds[33] = R.drawable.weather_icon_cloudy_night;
            // isolated_thunderstorms
            resIds[37] = R.drawable.weather_icon_isolated_thunderstorms;
            resIds[38] = R.drawable.weather_icon_isolated_thunderstorms;
            // scattered_thunderstorms
            resIds[39] = R.drawable.weather_icon_scattered_thunderstorms;
            // clear_night
            resIds[31] = R.drawable.weather_icon_clear_night;
            // cloudy
            resIds[26] = R.drawable.weather_icon_cloudy;
            resIds[28] = R.drawable.weather_icon_cloudy;
        }
        return iconResIds;
    }

    /**
     * On the first call, builds the animated icon table with the same 49-slot range, and returns
     * the same array afterwards; every slot is assigned.
     */
    public static int[] getAnimIconResIds() {
        if (animIconResIds == null) {
            animIconResIds = new int[49];
            int[] resIds = animIconResIds;
            // Slot 48 is written twice with the same drawable, so the second write changes
            // nothing.
            resIds[48] = R.drawable.weather_icon_unknow;
            resIds[0] = R.drawable.weather_icon_unknow;
            resIds[1] = R.drawable.weather_icon_unknow;
            resIds[2] = R.drawable.weather_icon_unknow;
            resIds[48] = R.drawable.weather_icon_unknow;
            // weather_svg_thunderstorms_anim
            resIds[3] = R.drawable.weather_svg_thunderstorms_anim;
            resIds[4] = R.drawable.weather_svg_thunderstorms_anim;
            resIds[45] = R.drawable.weather_svg_thunderstorms_anim;
            resIds[47] = R.drawable.weather_svg_thunderstorms_anim;
            // weather_svg_mixed_rain_and_snow_anim
            resIds[5] = R.drawable.weather_svg_mixed_rain_and_snow_anim;
            resIds[6] = R.drawable.weather_svg_mixed_rain_and_snow_anim;
            resIds[7] = R.drawable.weather_svg_mixed_rain_and_snow_anim;
            // Unlike in the plain table, slots 11 and 12 are not in this group; they get the
            // rain_1 animation below.
            resIds[14] = R.drawable.weather_svg_mixed_rain_and_snow_anim;
            resIds[18] = R.drawable.weather_svg_mixed_rain_and_snow_anim;
            // weather_svg_rain_6_anim
            resIds[8] = R.drawable.weather_svg_rain_6_anim;
            resIds[9] = R.drawable.weather_svg_rain_6_anim;
            resIds[40] = R.drawable.weather_svg_rain_6_anim;
            // weather_svg_rain_1_anim
            resIds[11] = R.drawable.weather_svg_rain_1_anim;
            resIds[12] = R.drawable.weather_svg_rain_1_anim;
            // weather_svg_snow_1_anim
            resIds[13] = R.drawable.weather_svg_snow_1_anim;
            resIds[15] = R.drawable.weather_svg_snow_1_anim;
            resIds[16] = R.drawable.weather_svg_snow_1_anim;
            resIds[42] = R.drawable.weather_svg_snow_1_anim;
            // weather_svg_snow_5_anim
            resIds[41] = R.drawable.weather_svg_snow_5_anim;
            resIds[43] = R.drawable.weather_svg_snow_5_anim;
            resIds[46] = R.drawable.weather_svg_snow_5_anim;
            // weather_svg_rain_7_anim
            resIds[17] = R.drawable.weather_svg_rain_7_anim;
            resIds[35] = R.drawable.weather_svg_rain_7_anim;
            resIds[10] = R.drawable.weather_svg_rain_7_anim;
            // weather_svg_foggy_anim
            resIds[19] = R.drawable.weather_svg_foggy_anim;
            // Slots 19 to 22 all share the foggy animation, where the plain table has separate
            // dust, fog, haze and smoke icons.
            resIds[20] = R.drawable.weather_svg_foggy_anim;
            resIds[21] = R.drawable.weather_svg_foggy_anim;
            resIds[22] = R.drawable.weather_svg_foggy_anim;
            // weather_svg_wink_anim
            resIds[23] = R.drawable.weather_svg_wink_anim;
            resIds[24] = R.drawable.weather_svg_wink_anim;
            // weather_svg_day_anim
            resIds[25] = R.drawable.weather_svg_day_anim;
            resIds[32] = R.drawable.weather_svg_day_anim;
            resIds[36] = R.drawable.weather_svg_day_anim;
            // weather_svg_cloudy_day_3_anim
            resIds[30] = R.drawable.weather_svg_cloudy_day_3_anim;
            resIds[34] = R.drawable.weather_svg_cloudy_day_3_anim;
            // Here slot 44 joins the cloudy-day group instead of taking the plain table's
            // not-available icon.
            resIds[44] = R.drawable.weather_svg_cloudy_day_3_anim;
            // weather_svg_cloudy_night_1_anim
            resIds[27] = R.drawable.weather_svg_cloudy_night_1_anim;
            resIds[29] = R.drawable.weather_svg_cloudy_night_1_anim;
            resIds[33] = R.drawable.weather_svg_cloudy_night_1_anim;
            // weather_svg_scattered_thunder_anim
            resIds[37] = R.drawable.weather_svg_scattered_thunder_anim;
            // Slots 37 to 39 share one animation, whereas the plain table splits 39 off as
            // scattered thunderstorms.
            resIds[38] = R.drawable.weather_svg_scattered_thunder_anim;
            resIds[39] = R.drawable.weather_svg_scattered_thunder_anim;
            // weather_svg_night_anim
            resIds[31] = R.drawable.weather_svg_night_anim;
            // weather_svg_cloudy_anim
            resIds[26] = R.drawable.weather_svg_cloudy_anim;
            resIds[28] = R.drawable.weather_svg_cloudy_anim;
        }
        return animIconResIds;
    }

    /**
     * On the first call, builds the line icon table with the same 49-slot range, and returns the
     * same array afterwards; every slot is assigned.
     */
    public static int[] getLineIconResIds() {
        if (lineIconResIds == null) {
            lineIconResIds = new int[49];
            int[] resIds = lineIconResIds;
            // Slot 48 first gets weather_null_line, then the later write gives it
            // weather_icon_unknow_line, which is the value that stays.
            resIds[48] = R.drawable.weather_null_line;
            resIds[0] = R.drawable.weather_icon_unknow_line;
            resIds[1] = R.drawable.weather_icon_unknow_line;
            resIds[2] = R.drawable.weather_icon_unknow_line;
            resIds[48] = R.drawable.weather_icon_unknow_line;
            // weather_icon_thunderstorms_line
            resIds[3] = R.drawable.weather_icon_thunderstorms_line;
            resIds[4] = R.drawable.weather_icon_thunderstorms_line;
            resIds[45] = R.drawable.weather_icon_thunderstorms_line;
            resIds[47] = R.drawable.weather_icon_thunderstorms_line;
            // weather_icon_mixed_rain_and_snow_line
            resIds[5] = R.drawable.weather_icon_mixed_rain_and_snow_line;
            resIds[6] = R.drawable.weather_icon_mixed_rain_and_snow_line;
            resIds[7] = R.drawable.weather_icon_mixed_rain_and_snow_line;
            resIds[14] = R.drawable.weather_icon_mixed_rain_and_snow_line;
            resIds[18] = R.drawable.weather_icon_mixed_rain_and_snow_line;
            // weather_icon_showers_line
            resIds[8] = R.drawable.weather_icon_showers_line;
            resIds[9] = R.drawable.weather_icon_showers_line;
            resIds[40] = R.drawable.weather_icon_showers_line;
            // weather_icon_scattered_showers_line
            resIds[11] = R.drawable.weather_icon_scattered_showers_line;
            resIds[12] = R.drawable.weather_icon_scattered_showers_line;
            // weather_icon_light_snow_line
            resIds[13] = R.drawable.weather_icon_light_snow_line;
            resIds[15] = R.drawable.weather_icon_light_snow_line;
            resIds[16] = R.drawable.weather_icon_light_snow_line;
            resIds[42] = R.drawable.weather_icon_light_snow_line;
            // weather_icon_heavy_snow_line
            resIds[41] = R.drawable.weather_icon_heavy_snow_line;
            resIds[43] = R.drawable.weather_icon_heavy_snow_line;
            resIds[46] = R.drawable.weather_icon_heavy_snow_line;
            // weather_icon_hail_line
            resIds[17] = R.drawable.weather_icon_hail_line;
            resIds[35] = R.drawable.weather_icon_hail_line;
            resIds[10] = R.drawable.weather_icon_hail_line;
            // weather_icon_foggy_line
            resIds[19] = R.drawable.weather_icon_foggy_line;
            resIds[20] = R.drawable.weather_icon_foggy_line;
            // weather_icon_smoky_line
            resIds[21] = R.drawable.weather_icon_smoky_line;
            // Slots 21 and 22 share the smoky line icon, so haze has no line icon of its own.
            resIds[22] = R.drawable.weather_icon_smoky_line;
            // weather_icon_windy_line
            resIds[23] = R.drawable.weather_icon_windy_line;
            resIds[24] = R.drawable.weather_icon_windy_line;
            // weather_icon_sunny_line
            resIds[25] = R.drawable.weather_icon_sunny_line;
            resIds[32] = R.drawable.weather_icon_sunny_line;
            resIds[36] = R.drawable.weather_icon_sunny_line;
            // weather_icon_partly_cloudy_line
            resIds[30] = R.drawable.weather_icon_partly_cloudy_line;
            resIds[34] = R.drawable.weather_icon_partly_cloudy_line;
            // As in the animated table, slot 44 shares the partly cloudy icon.
            resIds[44] = R.drawable.weather_icon_partly_cloudy_line;
            // weather_icon_cloudy_night_line
            resIds[27] = R.drawable.weather_icon_cloudy_night_line;
            // In every table, slots 27, 29 and 33 share the cloudy-night icon, and slots 26 and 28
            // share the cloudy one.
            resIds[29] = R.drawable.weather_icon_cloudy_night_line;
            resIds[33] = R.drawable.weather_icon_cloudy_night_line;
            // weather_icon_scattered_thunderstorms_line
            resIds[37] = R.drawable.weather_icon_scattered_thunderstorms_line;
            resIds[38] = R.drawable.weather_icon_scattered_thunderstorms_line;
            resIds[39] = R.drawable.weather_icon_scattered_thunderstorms_line;
            // weather_icon_clear_night_line
            resIds[31] = R.drawable.weather_icon_clear_night_line;
            // weather_icon_cloudy_line
            resIds[26] = R.drawable.weather_icon_cloudy_line;
            resIds[28] = R.drawable.weather_icon_cloudy_line;
        }
        return lineIconResIds;
    }

    /**
     * The public field may be nulled from outside; this getter then stores and returns an empty
     * kind 0 holder.
     */
    public final WeatherSubInfo getAstroInfo() {
        if (astroInfo == null) {
            astroInfo = new WeatherSubInfo(0);
        }
        return astroInfo;
    }

    /**
     * Same lazy rebuild for the extra holder, with argument 11.
     */
    public final MultiTypeHolder getExtraInfo() {
        if (extraInfo == null) {
            extraInfo = new MultiTypeHolder(11);
        }
        return extraInfo;
    }


    /**
     * Same lazy rebuild for wind, with kind 1. WeatherFetchTask checks this holder's primaryValue
     * to decide whether a parse succeeded.
     */
    public final WeatherSubInfo getWindInfo() {
        if (windInfo == null) {
            windInfo = new WeatherSubInfo(1);
        }
        return windInfo;
    }

    /**
     * Reads the fields directly rather than through the getters, so windInfo, astroInfo and
     * extraInfo must be non-null. A fresh record gives
     * "|speed:null|pressure:null|distance:null|temperature:null|speed:null|direction:null|chill:null|sunset:null|sunrise:null",
     * then the extra holder's text, then "|date:null|temp:null|code:48|main:null|des:null[][]".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("|speed:null");
        sb.append("|pressure:null");
        sb.append("|distance:null");
        sb.append("|temperature:null");
        sb.append(this.windInfo.toString());
        sb.append(this.astroInfo.toString());
        sb.append(this.extraInfo.toString());
        sb.append(this.summary.toString());
        sb.append(this.dailyForecasts.toString());
        sb.append(this.hourlyForecasts.toString());
        return sb.toString();
    }

    /** The region of the place; the answer names none, so parseWeather takes it from the request. */
    public String region = "";
}
