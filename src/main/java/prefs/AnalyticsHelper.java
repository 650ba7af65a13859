package prefs;

import android.content.Context;

/**
 * Control-center member: the saved app-slot list, as helper.AnalyticsHelper stores it.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static String getControlCenterApps(Context context) {
        return helper.AnalyticsHelper.getControls(context);
    }
}
