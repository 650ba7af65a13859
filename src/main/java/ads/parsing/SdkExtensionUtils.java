package ads.parsing;

import android.content.Context;
import android.os.ext.SdkExtensions;

public abstract class SdkExtensionUtils {
    // Extension version for API level 30 (Android R).
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    // 2038 is WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY.
    public static void createOverlayWindowContext(Context context) {
        context.createWindowContext(2038, null);
    }

    /** A window context (TYPE_APPLICATION_OVERLAY, 2038) on the display of context, for the launcher preview; API 30+. */
    public static Context createDisplayWindowContext(Context context) {
        return context.createWindowContext(2038, null);
    }
}
