package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.request.Request;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * The ad configuration: where it is fetched from, the copy in use ({@link #config}, read under
 * {@link #lock}), and the spacing of full-screen ads that it sets. The copy is kept in
 * <external cache>/da_cache/da_mix.json; the time of the last fetch is "last_req_times" in
 * "damixgg_pref". "ad_show_interval_s" in the config is the least number of seconds between two
 * full-screen ads (0 when absent).
 */
public final class ConfigUrls {
    public static final String CONFIG_URL = "https://service.example/ads/da_mix.json";
    public static final String PREF = "damixgg_pref";

    public static final Object lock = new Object();
    /** The configuration in use, "" until one is loaded. */
    public static String config = "";

    private static long lastShownAt = -1L;

    private ConfigUrls() {
    }

    public static File configFile(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null ? null : new File(new File(dir, "da_cache"), "da_mix.json");
    }

    /** Makes the stored copy the one in use; without a copy nothing changes. */
    public static void loadConfig(Context context) {
        File file = configFile(context);
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            synchronized (lock) {
                config = text;
            }
        } catch (Exception e) {
            // the copy in use stays
        }
    }

    /** Fetches the configuration into the stored copy and then uses it. */
    public static void fetchConfig(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File file = configFile(app);
        if (file == null) {
            return;
        }
        Request.Companion.downloadFile(app, CONFIG_URL, file, new Request.DownloadCallback() {
            @Override public void onProgress(long read, long total) { }
            @Override public void onError() { }
            @Override public void onSuc() {
                app.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putLong("last_req_times", System.currentTimeMillis()).apply();
                loadConfig(app);
            }
        });
    }

    /** Whether a full-screen ad may be shown now: the configured spacing since the last one has passed. */
    public static boolean canShowAd(Context context) {
        long interval = configLong("ad_show_interval_s", 0L) * 1000L;
        return lastShownAt < 0 || System.currentTimeMillis() - lastShownAt >= interval;
    }

    public static void onAdShown(Context context) {
        lastShownAt = System.currentTimeMillis();
    }

    /** A number from the configuration in use, or fallback. */
    public static long configLong(String key, long fallback) {
        String text;
        synchronized (lock) {
            text = config;
        }
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        try {
            return new JSONObject(text).optLong(key, fallback);
        } catch (Exception e) {
            return fallback;
        }
    }
}
