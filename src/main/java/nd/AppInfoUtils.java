package nd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system's app-info page of a package. */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** false when no settings screen takes the request. */
    public static boolean openAppInfo(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        return event.AppUtils.startActivitySafely(context, intent);
    }
}
