package analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adid.AdIdInterface;
import adid.AdIdServiceConnection;

/** The device's advertising id, sent with the recommended-data request. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /**
     * Asks Google Play services' advertising-id service for the id, on the calling (background)
     * thread. "" when there is none to be had: on the main thread, without the Play Store, when the
     * service can't be bound or fails to answer.
     */
    public static String getAdvertisingId(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return "";
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            return "";
        }
        AdIdServiceConnection connection = new AdIdServiceConnection(0);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            AdIdInterface service = new AdIdInterface(0);
            service.binder = connection.getBinder();
            String id = service.getId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        } finally {
            context.unbindService(connection);
        }
    }

    // --- small helpers ---------------------------------------------------------------------------

    public static android.widget.Toast showToast(Context context, int resId, int duration) {
        return android.widget.Toast.makeText(context, resId, duration);
    }

    /** An event for the analytics service. */
    public static void logEvent(Context context, String event) {
        com.umeng.analytics.MobclickAgent.onEvent(context, event);
    }

    /** Stores whether eye protection is on (the switch that the tools' colour page also writes). */
    public static void putProtectionEnabled(Context context, boolean enabled) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_eye_protection", enabled).apply();
    }

    /** Above 0 where the system bars can be made translucent (Android 4.4 and later). */
    public static int getBarTranslucency() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ? 1 : 0;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
