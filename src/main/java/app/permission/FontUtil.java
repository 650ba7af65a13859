package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** The calendar widget's permission helpers (calendar read permission). */
public final class FontUtil {
    /** Request code of the calendar permission request. */
    public static final int REQUEST_CALENDAR = 1;

    private FontUtil() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the calendar may be read, else -1. */
    public static int hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR);
    }

    /** As hasPermission, for the activity that would ask. */
    public static int checkPermission(Activity activity) {
        return hasPermission(activity);
    }

    /** Asks the user for the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CALENDAR);
    }
}
