package storage;

import android.content.Context;

import java.io.File;

/** Where the icon studio keeps icon packs, under the app's external files folder (internal when there is none). */
public final class IconPathUtils {
    private IconPathUtils() {
    }

    private static String baseDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        return base.getAbsolutePath() + "/icon_studio";
    }

    /** The unpacked icon pack that a studio config takes its logos from (icon_studio/iconpack/NAME). */
    public static String getIconPackPath(Context context, String iconPackName) {
        return baseDir(context) + "/iconpack/" + iconPackName;
    }

    /** The icon pack that the studio exports under the user's title (icon_studio/userpack/TITLE). */
    public static String getUserPackPath(Context context, String packTitle) {
        return baseDir(context) + "/userpack/" + packTitle;
    }
}
