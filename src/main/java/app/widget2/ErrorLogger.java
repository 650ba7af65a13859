package app.widget2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.model.s10.launcher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.ResultKt;
import theme.data.ThemeDataBean;

/**
 * Error logging, the folders of the theme store, file helpers and a few small maths and platform
 * checks.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    /**
     * The theme store's folder on external storage, "<storage>/.ThemePlay/". Theme folders and
     * zips (each theme in a folder named after it, e.g. ".../.ThemePlay/Ocean/wallpaper.jpg") are
     * unpacked and looked up here; all the names below point at it.
     */
    public static String themePlayDir = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/";
    public static final String THEME_FILE_PATH = themePlayDir;
    public static String themeDir = themePlayDir;
    public static String themeDirPath = themePlayDir;
    public static String themeRootPath = themePlayDir;
    public static String baseDir = themePlayDir;
    public static String imgDir = themePlayDir;
    public static String storagePath = themePlayDir;

    /** Cache of the store's prime flag; KKStoreTabHostActivity.isPrimeUser refreshes it. */
    public static boolean primeUser;

    private ErrorLogger() {
    }

    // ---- logging ----

    public static void log(Throwable th) {
        Log.w(TAG, th);
    }

    public static void logThrowable(Throwable th) {
        Log.w(TAG, th);
    }

    public static void capture(Throwable th) {
        Log.w(TAG, th);
    }

    public static void logError(Throwable th) {
        Log.e(TAG, "error", th);
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** A theme preview at this path could not be decoded. */
    public static void reportFailure(String path) {
        Log.w(TAG, "can't decode preview " + path);
    }

    public static void onPreviewDecodeFailed(String path) {
        reportFailure(path);
    }

    // ---- kotlin.Result ----

    /** Wraps th as a failed kotlin.Result value. */
    public static Object toFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    /** Throws the exception held by a failed kotlin.Result value; other values pass. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    // ---- files ----

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }

    public static boolean hasPreviewFile(String path) {
        return fileExists(path);
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDirectory(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    public static boolean deleteDir(String path) {
        return deleteDirectory(path);
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * The images that the user picked for the wallpaper wall: the files copied into the app's
     * "wallpaper_wall" folder, by name (the names carry the time they were picked).
     */
    public static ArrayList<String> getSavedImages(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File root = context.getExternalFilesDir(null);
        File[] files = root == null ? null : new File(root, "wallpaper_wall").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().startsWith("wallpaper_image_")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    // ---- themes ----

    /** The alert-dialog theme that matches the day/night mode of the context. */
    public static int getDialogTheme(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? R.style.Lib_M3_Dark_Dialog : R.style.Lib_M3_Light_Dialog;
    }

    /** Asks the launcher to apply the theme (its ACTION_APPLY_THEME receiver does the work). */
    public static void applyTheme(Context context, ThemeDataBean theme) {
        Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_FILE_NAME", theme.themeName);
        intent.putExtra("EXTRA_THEME_PKG", theme.themePackageName);
        intent.putExtra("EXTRA_THEME_NAME", theme.themeName);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Opens the theme's preview screen, which reads the bean from the "theme_data" extra. */
    public static void openThemePreview(Context context, ThemeDataBean theme) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.welrovan.theme.store.ThemePreviewActivity");
        intent.putExtra("theme_data", theme);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- maths and platform ----

    /** Kotlin's roundToInt: rounds half up, clamps to the int range, NaN throws. */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** The larger of the two, NaN if either is NaN. */
    public static float lerp(float minimum, float value) {
        return Math.max(minimum, value);
    }

    /** WallpaperManager reports wallpaper colors from Android 8.1 on. */
    public static boolean isColorApiAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    /** The surface previews (SurfaceControlViewHost) are layered over each other from Android 11 on. */
    public static boolean isOverlaySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
