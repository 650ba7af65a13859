package tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Permission check of the Bluetooth tile. */
public final class FontUtil {
    private FontUtil() {
    }

    /**
     * PackageManager.PERMISSION_GRANTED (0) when Bluetooth may be switched: from Android 12 on
     * that needs BLUETOOTH_CONNECT, before it no runtime grant.
     */
    public static int checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return PackageManager.PERMISSION_GRANTED;
    }
}
