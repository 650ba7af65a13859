package helper;

import android.content.Context;

/**
 * Control-center members: the apps chosen for the control center's app slots. They are stored in
 * the "pref_control_center_prefernce" file as component strings (ComponentName.toString()), each
 * followed by ";".
 */
public final class AnalyticsHelper {
    public static final String CONTROL_CENTER_PREFS = "pref_control_center_prefernce";
    public static final String KEY_CONTROLS = "pref_control_center_controls";

    private AnalyticsHelper() {
    }

    /** Until the user edits the list, the slots hold the built-in gallery, calculator, camera and clock. */
    public static String defaultControls(Context context) {
        String pkg = context.getPackageName();
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{"controlCenterGallery", "controlCenterCalculator", "controlCenterCamera", "controlCenterClock"}) {
            sb.append(new android.content.ComponentName(pkg, name)).append(';');
        }
        return sb.toString();
    }

    public static String getControls(Context context) {
        return context.getSharedPreferences(CONTROL_CENTER_PREFS, Context.MODE_PRIVATE)
                .getString(KEY_CONTROLS, defaultControls(context));
    }

    public static void putControls(Context context, String controls) {
        context.getSharedPreferences(CONTROL_CENTER_PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_CONTROLS, controls).apply();
    }
}
