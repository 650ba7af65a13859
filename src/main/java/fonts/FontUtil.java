package fonts;

import android.app.Activity;

/** Asking for runtime permissions: app.permission.FontUtil's request, under the name its users import. */
public final class FontUtil {
    private FontUtil() {
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        app.permission.FontUtil.requestPermissions(activity, permissions);
    }
}
