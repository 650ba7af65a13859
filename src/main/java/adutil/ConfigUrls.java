package adutil;

import android.content.Context;

/**
 * Spacing of ad requests and app-open ads, from the ad configuration in use
 * (adconfig.ConfigUrls): "ad_req_interval_s" is the least number of seconds between two requests
 * of one ad unit (30 when absent), "openapp_show_interval_s" that between two app-open ads (0 when
 * absent). The time of the last app-open ad is "openapp_last_show" in "damixgg_pref".
 */
public final class ConfigUrls {
    private ConfigUrls() {
    }

    public static long getAdIntervalSeconds(Context context) {
        return adconfig.ConfigUrls.configLong("ad_req_interval_s", 30L);
    }

    public static boolean canShowNow(Context context) {
        if (context == null) {
            return false;
        }
        long last = context.getSharedPreferences(adconfig.ConfigUrls.PREF, Context.MODE_PRIVATE).getLong("openapp_last_show", -1L);
        long interval = adconfig.ConfigUrls.configLong("openapp_show_interval_s", 0L) * 1000L;
        return last < 0 || System.currentTimeMillis() - last >= interval;
    }

    public static void recordAdShown(Context context) {
        if (context != null) {
            context.getSharedPreferences(adconfig.ConfigUrls.PREF, Context.MODE_PRIVATE).edit()
                    .putLong("openapp_last_show", System.currentTimeMillis()).apply();
        }
    }
}
