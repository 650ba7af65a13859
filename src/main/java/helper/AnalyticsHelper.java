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

    // --- eye protection's schedule and toasts ---------------------------------------------------

    public static final String KEY_PROTECTION_SCHEDULE = "pref_protection_schedule";
    public static final String KEY_PROTECTION_START_TIME = "pref_protection_start_time";
    public static final String KEY_PROTECTION_END_TIME = "pref_protection_end_time";

    /** Whether eye protection follows its daily schedule. */
    public static boolean isScheduleEnabled(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_PROTECTION_SCHEDULE, false);
    }

    /** When the scheduled eye protection starts, as "H:MM". */
    public static String getScheduleStartTime(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_PROTECTION_START_TIME, "22:00");
    }

    /** When the scheduled eye protection ends, as "H:MM". */
    public static String getScheduleEndTime(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_PROTECTION_END_TIME, "7:00");
    }

    public static android.widget.Toast makeText(Context context, int resId, int duration) {
        return android.widget.Toast.makeText(context, resId, duration);
    }
}
