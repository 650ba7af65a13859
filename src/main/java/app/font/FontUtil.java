package app.font;

import android.graphics.Typeface;
import android.widget.TextView;

/** Type faces of the store's tab titles: the selected tab is bold, the others regular. */
public final class FontUtil {
    private FontUtil() {
    }

    public static void setBoldFont(TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
    }

    public static void setRegularFont(TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
    }

    // ---- the calendar widget's permission (helper "m1") ----

    /** The request code of the permission requests made here. */
    public static final int REQUEST_PERMISSIONS = 101;

    /** 0 (granted) when the calendar may be read, else -1. */
    public static int checkPermission(android.content.Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_CALENDAR);
    }

    /** Asks the user for the permissions; the activity gets the answer in onRequestPermissionsResult. */
    public static void requestPermission(android.app.Activity activity, String[] permissions) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
    }
}
