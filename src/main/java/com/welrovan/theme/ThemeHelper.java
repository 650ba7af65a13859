package com.welrovan.theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import theme.data.ThemeDataBean;

/**
 * The theme store's local state: like counts and liked flags per theme (online themes are keyed
 * by theme name, other themes by package), the set of liked themes, the applied theme, and the
 * theme being downloaded or applied. Everything lives in the default shared preferences.
 */
public final class ThemeHelper {
    /** Read by the list parsers alongside each preview URL; not a setting. */
    public static int defaultFlag = 0;
    public static int themeVersion = 0;

    static final String KEY_LIKE_COUNT = "theme_like_count_";
    static final String KEY_LIKED = "theme_is_liked_";
    static final String KEY_LIKED_THEMES = "theme_liked_themes";
    static final String KEY_CURRENT_PACKAGE = "theme_current_package";
    static final String KEY_THEME_NAME = "theme_current_name";
    static final String KEY_DOWNLOADING = "theme_downloading_package";
    static final String KEY_APPLYING = "theme_applying_name";

    private ThemeHelper() {
    }

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Opens the store's preferences so the first screen reads them without waiting. */
    public static void initTheme(Context context) {
        if (context != null) {
            prefs(context);
        }
    }

    public static void applyTheme(Activity activity) {
        initTheme(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- like counts: the stored count, or the server's count when none is stored ----

    public static int getLikeCount(Context context, int serverCount, String name) {
        return prefs(context).getInt(KEY_LIKE_COUNT + name, serverCount);
    }

    public static int getLikeNum(Context context, int serverCount, String name) {
        return getLikeCount(context, serverCount, name);
    }

    public static void saveLikeCount(Context context, int count, String name) {
        prefs(context).edit().putInt(KEY_LIKE_COUNT + name, count).apply();
    }

    public static void saveLikeNum(Context context, int count, String name) {
        saveLikeCount(context, count, name);
    }

    public static void setLikeCount(Context context, int count, String name) {
        saveLikeCount(context, count, name);
    }

    // ---- liked flag per theme ----

    public static boolean isLiked(Context context, String name) {
        return prefs(context).getBoolean(KEY_LIKED + name, false);
    }

    public static void setLiked(Context context, String name, boolean liked) {
        prefs(context).edit().putBoolean(KEY_LIKED + name, liked).apply();
    }

    public static void saveLikeState(Context context, String name, boolean liked) {
        setLiked(context, name, liked);
    }

    // ---- the set of liked themes ----

    /** Online themes (with a zip URL) are recorded by name, others by package. */
    static String likeKey(ThemeDataBean bean) {
        return bean.imgZipUrl != null ? bean.themeName : bean.themePackageName;
    }

    public static Set<String> getLikedThemes(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_LIKED_THEMES, new HashSet<>()));
    }

    private static void updateLikedThemes(Context context, ThemeDataBean bean, boolean add) {
        Set<String> liked = getLikedThemes(context);
        String key = likeKey(bean);
        if (add) {
            liked.add(key);
        } else {
            liked.remove(key);
        }
        prefs(context).edit().putStringSet(KEY_LIKED_THEMES, liked).apply();
    }

    public static void addLikedTheme(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, true);
    }

    public static void removeLikedTheme(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, false);
    }

    public static void addLikeRecord(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, true);
    }

    public static void removeLikeRecord(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, false);
    }

    public static void addLike(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, true);
    }

    public static void removeLike(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, false);
    }

    // ---- applied theme ----

    public static void saveCurrentPackage(Context context, String packageName) {
        prefs(context).edit().putString(KEY_CURRENT_PACKAGE, packageName).apply();
    }

    /** The applied theme's package; this app's own package (the built-in theme) until one is applied. */
    public static String getCurrentTheme(Context context) {
        return prefs(context).getString(KEY_CURRENT_PACKAGE, context.getPackageName());
    }

    public static void saveThemeName(Context context, String themeName) {
        prefs(context).edit().putString(KEY_THEME_NAME, themeName).apply();
    }

    /** The applied theme's name; the applied package when no name was saved. */
    public static String getThemeName(Context context) {
        String name = prefs(context).getString(KEY_THEME_NAME, null);
        return name != null ? name : getCurrentTheme(context);
    }

    public static void markDownloading(Context context, String packageName) {
        prefs(context).edit().putString(KEY_DOWNLOADING, packageName).apply();
    }

    public static void markApplying(Context context, String themeName) {
        prefs(context).edit().putString(KEY_APPLYING, themeName).apply();
    }

    /** Writes bitmap to path in format at full quality; false when it can't be written. */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    // ---- the preview's like button ----

    public static void likeTheme(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, true);
    }

    public static void unlikeTheme(Context context, ThemeDataBean bean) {
        updateLikedThemes(context, bean, false);
    }
}
