package app.util;

import android.content.Context;

/** Permission check of the Bluetooth quick switch. */
public final class FontUtil {
    private FontUtil() {
    }

    /** 0 (granted) when Bluetooth may be switched; see tools.FontUtil.checkPermission. */
    public static int checkBluetoothPermission(Context context) {
        return tools.FontUtil.checkPermission(context);
    }
}
