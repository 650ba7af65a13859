/*
 * Static device helpers. They read a system UI version property once and cache it, read the status
 * bar height and navigation bar setting from framework resources, and convert dp to pixels. They
 * also check overlay permission and start an intent, showing a toast on failure. The version
 * lookup runs a getprop shell command, so a call does process I/O until a value has been parsed;
 * after that the cached field is returned.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import event.AppUtils;

public abstract class DeviceUtils {
    /**
     * True on API 25 and later.
     */
    public static final boolean IS_API_25_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    /**
     * -1 means no version has been parsed yet. While it stays -1, every call to getMiuiVersion
     * runs the command again.
     */
    public static int miuiVersion = -1;

    public static int getMiuiVersion() {
        if (miuiVersion != -1) {
            return miuiVersion;
        }
        BufferedReader reader = null;
        String versionName = null;
        try {
            Process p = Runtime.getRuntime()
                    .exec("getprop ro.miui.ui.version.name");
            reader = new BufferedReader(new InputStreamReader(p
                    .getInputStream()), 1024);
            // Only the first line of the command's output is read.
            versionName = reader.readLine();
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        if (versionName != null) {
            try {
                // The first character is dropped before parsing, so a value like "V12" gives 12. A
                // value that does not parse leaves the field at -1.
                miuiVersion = Integer.parseInt(versionName.substring(1));
            } catch (Exception e) {
            }
        }
        return miuiVersion;
    }

    /**
     * Returns statusBar height for the provided context.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return 0;
        } else {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
    }

    public static boolean hasNavigationBar(Resources resources) {
        // Starts from the framework's config_showNavigationBar flag, which counts as false when
        // the resource is absent.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = id > 0 && resources.getBoolean(id);
        // Devices whose Build.BRAND equals this string always report false, before any other check
        // runs.
        if (TextUtils.equals("Meizu", Build.BRAND)) {
            return false;
        }
        // Check for keys
        try {
            // The hidden SystemProperties.get is reached by reflection. A qemu.hw.mainkeys value
            // of "1" forces false and "0" forces true, while any other value or a reflection
            // failure keeps the resource flag.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            String hasNavBar = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(hasNavBar)) {
                hasNav = false;
            } else if ("0".equals(hasNavBar)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 there is no runtime overlay permission to check, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    public static void startIntentOrToast(Context context, Intent intent) {
        // A long toast appears only when AppUtils.startActivitySafely returns false.
        if (!AppUtils.startActivitySafely(context, intent))
            Toast.makeText(context, "Failed to activate", Toast.LENGTH_LONG).show();
    }
}
