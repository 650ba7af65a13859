package androidx.profileinstaller;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import adconfig.ConfigUrls;

/**
 * Mode 1 (each time AdManager reads the ad config): the config's settings of the ad code are
 * stored in "damixgg_pref", where the code reads them: the daily limits ad_req_max, ad_show_max and
 * ad_click_max, request_ad_at_startup_f, ad_ourapp_showout_ramdon_factor,
 * openapp_ad_use_third_app_min_d5 and bidding_app_key. Keys the config lacks keep their stored value.
 */
public final class d_2 implements Runnable {
    public final Context context;
    public final int mode;

    public d_2(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 1) {
            return;
        }
        String text;
        synchronized (ConfigUrls.lock) {
            text = ConfigUrls.config;
        }
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            JSONObject config = new JSONObject(text);
            SharedPreferences.Editor editor = context.getSharedPreferences(ConfigUrls.PREF, Context.MODE_PRIVATE).edit();
            for (String key : new String[]{"ad_req_max", "ad_show_max", "ad_click_max", "ad_ourapp_showout_ramdon_factor"}) {
                if (config.has(key)) {
                    editor.putInt(key, config.getInt(key));
                }
            }
            if (config.has("request_ad_at_startup_f")) {
                editor.putBoolean("request_ad_at_startup_f", config.getBoolean("request_ad_at_startup_f"));
            }
            if (config.has("openapp_ad_use_third_app_min_d5")) {
                editor.putFloat("openapp_ad_use_third_app_min_d5", (float) config.getDouble("openapp_ad_use_third_app_min_d5"));
            }
            if (config.has("bidding_app_key")) {
                editor.putString("bidding_app_key", config.getString("bidding_app_key"));
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
