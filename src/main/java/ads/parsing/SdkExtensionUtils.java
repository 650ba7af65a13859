package ads.parsing;

import android.content.Context;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowManager;

public abstract class SdkExtensionUtils {
    // Extension version for Android R.
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void createOverlayWindowContext(Context context) {
        context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }

    /** A window context (TYPE_APPLICATION_OVERLAY) on the display of context, for the launcher preview; API 30+. */
    public static Context createDisplayWindowContext(Context context) {
        return context.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }
}
