/*
 * Reads and writes the launcher's settings as typed values in the app's default SharedPreferences,
 * plus a separate private file that holds the colours of expanded folders. Most getters and
 * setters go through the private helpers below. Those helpers fetch the preferences on each call
 * and save with apply(), so the in-memory value changes at once and the disk write follows later.
 * switchLauncherModel and restorePrefValue use commit() instead, so their writes finish before
 * they return. Some defaults depend on other stored values: the theme default follows the stored
 * launcher model, and a dock page's icon count falls back from a per-page key to the dock-wide
 * value. restorePrefValue removes every key in SETTING_KEYS, plus the per-page and gesture keys
 * found by prefix.
 */
package com.model.s.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.model.s.launcher.Utilities;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher's settings. Each setting is one key of the default SharedPreferences (the file the
 * setting screens write), read by its getter and written by its setter. A few per-item values live
 * in their own files, named below.
 */
public class SettingData {
    /** Per-folder colours of expanded folders, keyed by folder id. */
    static final String FOLDER_EXPAND_PREFS = "folder_expand_pref";

    /** The desktop text size and icon scale are fractions of the normal size. */
    static final float DEFAULT_SCALE = 1.0f;

    /**
     * Nothing is cached in a field, so any Context will do. Android hands back the same
     * SharedPreferences instance for the same file within a process, so calling this again is
     * cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * As with the other typed getters, def is returned only when the key is absent. If the key
     * holds a value of a different type, SharedPreferences throws ClassCastException instead.
     */
    private static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    /**
     * apply() updates the in-memory map at once, so a getter called right afterwards sees the new
     * value. The disk write is queued without blocking the caller.
     */
    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static float getFloat(Context context, String key, float def) {
        return prefs(context).getFloat(key, def);
    }

    private static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    private static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /**
     * Passing null to putString removes the key, after which the matching getter returns its
     * default again.
     */
    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** List preferences store their values as strings; a value that is not a number gives def. */
    private static int getIntFromString(Context context, String key, int def) {
        // The null default means an absent key and a stored empty string both return def below.
        // The key must hold a string; if an int is stored under it, getString throws
        // ClassCastException.
        String value = getString(context, key, null);
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            // Trimming lets " 3" parse as 3. "3.5" or "abc" throws NumberFormatException and falls
            // back to def, so a bad stored value never reaches the caller.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- Model, theme, night mode

    public static String getLauncherModel(Context context) {
        String def;
        // The default depends on build flags. The iOS flag is checked first, so if both flags were
        // set the iOS model would win. Once a model has been stored, the flags no longer matter.
        if (Utilities.IS_IOS_LAUNCHER) {
            def = "launcher_model_ios";
        } else if (Utilities.IS_S10_LAUNCHER) {
            def = "launcher_model_s10";
        } else {
            def = "launcher_model_normal";
        }
        return getString(context, "pref_launcher_model", def);
    }

    /** Stores the model chosen in the settings (one of the "launcher_model_*" names). */
    public static void switchLauncherModel(Context context, String model) {
        // commit() writes to disk before returning, unlike the apply()-based setters, so the new
        // model is persisted by the time this returns. The boolean result of commit() is ignored.
        prefs(context).edit().putString("pref_launcher_model", model).commit();
    }

    public static boolean getNightModeEnable(Context context) {
        return getBoolean(context, "pref_night_mode_enable", false);
    }

    /** The applied theme; before any is chosen, the built-in theme of the launcher model. */
    public static String getThemePackageName(Context context) {
        String def;
        // Calls getLauncherModel, so the default theme follows the stored model. For example, a
        // stored "launcher_model_ios" picks the second default, while "launcher_model_normal" or
        // any unknown name falls to the default branch. A stored theme package overrides all
        // three.
        switch (getLauncherModel(context)) {
            case "launcher_model_s10":
                def = "com.model.s10.launcher.s8.unity";
                break;
            case "launcher_model_ios":
                def = "com.model.s10.launcher.ios";
                break;
            default:
                def = "com.model.s10.launcher.androidL";
        }
        return getString(context, "pref_theme_package_name", def);
    }

    public static void setThemePackageName(Context context, String pkg) {
        putString(context, "pref_theme_package_name", pkg);
    }

    public static void setThemeFileName(Context context, String name) {
        putString(context, "pref_theme_file_name", name);
    }

    public static void setPrefHadChangeTheme(Context context, boolean changed) {
        putBoolean(context, "pref_had_change_theme", changed);
    }

    public static void setIsFirstRunWelcome(Context context, boolean first) {
        putBoolean(context, "pref_is_first_run_welcome", first);
    }

    public static void setIsShowTeachingView(Context context, boolean show) {
        putBoolean(context, "pref_is_show_teaching_view", show);
    }

    public static void setIsShowHideAppNotice(Context context, boolean show) {
        putBoolean(context, "pref_is_show_hide_app_notice", show);
    }

    /** Wallpaper brightness as the colour listener stores it: "true" for a light wallpaper. */
    public static String getWallpaperIsLight(Context context) {
        // The default "false" is a string, so the value must be compared as text. Reading this key
        // with getBoolean would throw ClassCastException.
        return getString(context, "pref_wallpaper_is_light", "false");
    }

    public static void setWallpaperIsLight(Context context, String isLight) {
        putString(context, "pref_wallpaper_is_light", isLight);
    }

    public static boolean getColorModeAuto(Context context) {
        // One of the few switches here that defaults to true.
        return getBoolean(context, "pref_color_mode_auto", true);
    }

    // ---- Desktop

    public static int getDesktopGridRow(Context context) {
        // The defaults of 5 rows and 4 columns give 20 cells per page until the user changes the
        // grid. setDesktopGridRow and setDesktopGridColumn further down write these keys as ints.
        return getInt(context, "pref_desktop_grid_row", 5);
    }

    public static int getDesktopGridColumn(Context context) {
        return getInt(context, "pref_desktop_grid_column", 4);
    }

    public static float getDesktopIconScale(Context context) {
        // 1.0 is the normal size; a stored 0.8, for example, means 80 percent of normal.
        return getFloat(context, "pref_desktop_icon_scale", DEFAULT_SCALE);
    }

    public static void setDesktopIconScale(Context context, float scale) {
        putFloat(context, "pref_desktop_icon_scale", scale);
    }

    public static float getDesktopTextSize(Context context) {
        return getFloat(context, "pref_desktop_text_size", DEFAULT_SCALE);
    }

    public static void setDesktopTextSize(Context context, float size) {
        putFloat(context, "pref_desktop_text_size", size);
    }

    /** Index into the margin entries; the list preference stores it as a string. */
    public static int getDesktopHorizontalMargin(Context context) {
        // Read through getIntFromString, not getInt, because the list preference stores strings. A
        // stored "2" gives index 2; a missing or unparsable value gives index 0.
        return getIntFromString(context, "pref_desktop_horizontal_margin", 0);
    }

    public static int getDesktopVerticalMargin(Context context) {
        return getIntFromString(context, "pref_desktop_vertical_margin", 0);
    }

    public static boolean getDesktopHideIconLabel(Context context) {
        return getBoolean(context, "pref_desktop_hide_icon_label", false);
    }

    public static void setDesktopHideIconLabel(Context context, boolean hide) {
        putBoolean(context, "pref_desktop_hide_icon_label", hide);
    }

    public static int getDesktopIconLabelColor(Context context) {
        // 0xFFFFFFFF is opaque white in ARGB: alpha, red, green and blue bytes are all FF.
        return getInt(context, "pref_desktop_icon_label_color", 0xFFFFFFFF);
    }

    public static void setDesktopIconLabelColor(Context context, int color) {
        putInt(context, "pref_desktop_icon_label_color", color);
    }

    public static boolean getDesktopEnableFontShadows(Context context) {
        // Shadows are on by default; only a stored false turns them off.
        return getBoolean(context, "pref_desktop_enable_font_shadows", true);
    }

    public static boolean getDesktopLockDesktop(Context context) {
        return getBoolean(context, "pref_desktop_lock_desktop", false);
    }

    public static void setDesktopStatusDarkIcon(Context context, boolean dark) {
        putBoolean(context, "pref_desktop_status_dark_icon", dark);
    }

    public static void setDesktopShowNotifications(Context context, boolean show) {
        putBoolean(context, "pref_desktop_show_notifications", show);
    }

    /** "enhanced_search_page", "native_search_page" or "google_search_page". */
    public static void setDesktopSearchPage(Context context, String page) {
        putString(context, "pref_desktop_search_page", page);
    }

    public static void setDisplayHideStatusBar(Context context, boolean hide) {
        putBoolean(context, "pref_display_hide_status_bar", hide);
    }

    public static void setPageIndicatorColor(Context context, int color) {
        putInt(context, "pref_page_indicator_color", color);
    }

    public static void setAppLibraryEnable(Context context, boolean enable) {
        putBoolean(context, "pref_app_library_enable", enable);
    }

    public static boolean getNavigationEnable(Context context) {
        return getBoolean(context, "pref_navigation_enable", false);
    }

    // ---- Search bar

    public static int getSearchBarBg(Context context) {
        return getInt(context, "pref_search_bar_background", 0);
    }

    public static int getSearchBarColor(Context context) {
        return getInt(context, "pref_search_bar_color", 0xFFFFFFFF);
    }

    public static void setSearchBarColor(Context context, int color) {
        putInt(context, "pref_search_bar_color", color);
    }

    public static int getSearchBarLogo(Context context) {
        return getInt(context, "pref_search_bar_logo", 0);
    }

    public static boolean isShowHotseatSearchBar(Context context) {
        // The key name does not follow the method name. This getter and setShowHotseatSearchBar
        // share "pref_dock_search_bar", so a rename must change both.
        return getBoolean(context, "pref_dock_search_bar", false);
    }

    // ---- Dock

    public static boolean getDockBgEnable(Context context) {
        // The dock background is shown by default.
        return getBoolean(context, "pref_dock_bg_enable", true);
    }

    public static int getDockBgColor(Context context) {
        return getInt(context, "pref_dock_bg_color", 0xFFFFFFFF);
    }

    public static void setDockBgColor(Context context, int color) {
        putInt(context, "pref_dock_bg_color", color);
    }

    /** Transparency in percent: 0 is opaque, 100 fully transparent. */
    public static int getDockBgAlpha(Context context) {
        // The default of 40 means 40 percent transparent, that is, 60 percent opaque.
        // setDockBgAlpha stores a value on the same percentage scale.
        return getInt(context, "pref_dock_bg_alpha", 40);
    }

    public static int getDockBgShape(Context context) {
        return getInt(context, "pref_dock_bg_shape", 0);
    }

    public static boolean getDockColorAuto(Context context) {
        return getBoolean(context, "pref_dock_color_auto", false);
    }

    /** Corner radius as a fraction of the dock bar height. */
    public static float getDockCornerScale(Context context) {
        // With the default 0.25, a 60-pixel bar gets 15-pixel corners; 0.5 would make both ends
        // fully round.
        return getFloat(context, "pref_dock_corner_scale", 0.25f);
    }

    public static float getDockIconSize(Context context) {
        return getFloat(context, "pref_dock_icon_size", DEFAULT_SCALE);
    }

    /**
     * Icons on one dock page. A page with its own count (key suffixed with the page's screen id)
     * keeps it; other pages use the dock's count, which the list preference stores as a string.
     */
    public static int getDockIconNum(Context context, long screenId) {
        // Example: with the dock-wide value "5" and pref_dock_icons_3 set to 6, screen 3 gets 6
        // and screen 2 gets 5; with neither stored, every page gets 4. The per-page key holds an
        // int and the dock-wide key holds a string, so each must be written with its own type.
        int all = getIntFromString(context, "pref_dock_icons", 4);
        return getInt(context, "pref_dock_icons_" + screenId, all);
    }

    public static void setDockWidthMargin(Context context, String margin) {
        putString(context, "pref_dock_width_margin", margin);
    }

    /** Whether the dock's icons show their labels (off unless the setting is ticked). */
    public static boolean getShowDockAppLabel(Context context) {
        return getBoolean(context, "pref_dock_show_label", false);
    }

    public static void setShowDockAppLabel(Context context, boolean show) {
        putBoolean(context, "pref_dock_show_label", show);
    }

    public static void setDockIsGuesturesDock(Context context, boolean isGestures) {
        putBoolean(context, "pref_dock_is_gestures_dock", isGestures);
    }

    /** Swipe up/down gestures of dock items, as "id::direction::action::app::uri::" records. */
    public static String getDockAppUpAndDown(Context context) {
        // Returns null, not an empty string, when nothing is stored, so the value must be
        // null-checked before its records are split.
        return getString(context, "pref_dock_app_up_and_down", null);
    }

    public static void setDockAppUpAndDown(Context context, String value) {
        putString(context, "pref_dock_app_up_and_down", value);
    }

    public static void setOS14RemoveAppsComponentName(Context context, String value) {
        putString(context, "pref_os14_remove_apps_component_name", value);
    }

    // ---- Folders

    public static int getFolderBackgroundColor(Context context) {
        // 0x66FFFFFF is white with alpha 0x66 (102 of 255, about 40 percent opaque), so folder
        // backgrounds start out translucent.
        return getInt(context, "pref_folder_background_color", 0x66FFFFFF);
    }

    public static void setFolderBackgroundColor(Context context, int color) {
        putInt(context, "pref_folder_background_color", color);
    }

    public static void setFolderPreviewBackgroundColor(Context context, int color) {
        putInt(context, "pref_folder_preview_background_color", color);
    }

    /** The folder preview background style, a list value stored as a string. */
    public static void setFolderPreviewBackground(Context context, String value) {
        putString(context, "pref_folder_preview_background", value);
    }

    public static int getFolderIconLabelColor(Context context) {
        return getInt(context, "pref_folder_icon_label_color", 0xFFFFFFFF);
    }

    public static void setFolderIconLabelColor(Context context, int color) {
        putInt(context, "pref_folder_icon_label_color", color);
    }

    /** Folder text colour chosen from the wallpaper, as "#RRGGBB". */
    public static String getFolderAutoColor(Context context) {
        // The default is also a "#RRGGBB" string (white), so the value parses the same way whether
        // or not one was stored.
        return getString(context, "pref_folder_auto_color", "#FFFFFF");
    }

    public static void setFolderAutoColor(Context context, String color) {
        putString(context, "pref_folder_auto_color", color);
    }

    public static float getFolderTextSize(Context context) {
        return getFloat(context, "pref_folder_text_size", DEFAULT_SCALE);
    }

    /** Ids (as strings) of the folders the user sorted. */
    public static Set<String> getFolderSortSet(Context context) {
        // The result is copied because the set returned by getStringSet belongs to
        // SharedPreferences and must not be modified; the caller may change the copy. An absent
        // key gives an empty set.
        return new HashSet<>(prefs(context).getStringSet("pref_folder_sort_set", new HashSet<String>()));
    }

    public static void setFolderSortSet(Context context, Set<String> set) {
        // Copied again so that later changes to the caller's set cannot alter what was saved.
        prefs(context).edit().putStringSet("pref_folder_sort_set", new HashSet<>(set)).apply();
    }

    public static boolean isFolderExpand3x6WithBig(Context context) {
        return getBoolean(context, "pref_folder_expand_3x6_with_big", false);
    }

    /** Background colour of an expanded folder; 0 when none is set. */
    public static int getFolderExpandBgColor(Context context, int folderId) {
        // Stored in the separate expand file, which restorePrefValue clears on its own. For
        // example, folder id 12 uses the key "folder_bg_color_12". A stored colour of 0 reads the
        // same as no colour.
        return context.getSharedPreferences(FOLDER_EXPAND_PREFS, Context.MODE_PRIVATE)
                .getInt("folder_bg_color_" + folderId, 0);
    }

    public static void setFolderExpandBgColor(Context context, int folderId, int color) {
        context.getSharedPreferences(FOLDER_EXPAND_PREFS, Context.MODE_PRIVATE).edit()
                .putInt("folder_bg_color_" + folderId, color).apply();
    }

    public static void removeFolderExpandBgColor(Context context, int folderId) {
        // Removes only this folder's key; the colours of other folders stay.
        context.getSharedPreferences(FOLDER_EXPAND_PREFS, Context.MODE_PRIVATE).edit()
                .remove("folder_bg_color_" + folderId).apply();
    }

    // ---- Drawer

    public static int getDrawerBgColor(Context context) {
        // The default 0xFF000000 is opaque black.
        return getInt(context, "pref_drawer_bg_color", 0xFF000000);
    }

    /** The drawer's custom background colour: the value that getDrawerBgColor reads. */
    public static void setDrawerIconBgColor(Context context, int color) {
        putInt(context, "pref_drawer_bg_color", color);
    }

    public static int getDrawerIconLabelColor(Context context) {
        return getInt(context, "pref_drawer_icon_label_color", 0xFFFFFFFF);
    }

    public static boolean getDrawerRecentHistoryEnable(Context context) {
        return getBoolean(context, "pref_drawer_recent_history_enable", true);
    }

    /** "Vertical", "Horizontal" or "N Style". */
    public static String getDrawerOrientation(Context context) {
        // The value is returned exactly as stored; nothing here limits it to the three names
        // listed above.
        return getString(context, "pref_drawer_orientation", "Vertical");
    }

    public static int getAppsSort(Context context) {
        return getInt(context, "pref_apps_sort", 0);
    }

    public static void setAppsSort(Context context, int sort) {
        putInt(context, "pref_apps_sort", sort);
    }

    public static boolean getAppsSortChanged(Context context) {
        // This flag is stored separately from the sort value itself; restorePrefValue resets both
        // keys.
        return getBoolean(context, "pref_apps_sort_changed", false);
    }

    public static void setAppsSortChanged(Context context, boolean changed) {
        putBoolean(context, "pref_apps_sort_changed", changed);
    }

    /** "A-Z keyboard" or "QWERTY keyboard". */
    public static String getQuickSearchKeyboardStyle(Context context) {
        return getString(context, "pref_quick_search_keyboard_style", "A-Z keyboard");
    }

    public static void setQuickSearchKeyboardStyle(Context context, String style) {
        putString(context, "pref_quick_search_keyboard_style", style);
    }

    // ---- Hidden apps, private folder, lock

    /** The hidden apps as the app chooser hands them back (a JSON array). */
    public static String getHideAppsJson(Context context) {
        // Returns an empty string when nothing is stored; getHideApps turns that into an empty
        // list.
        return getString(context, "pref_hide_apps_json", "");
    }

    public static boolean getCommonLockHiddenApp(Context context) {
        return getBoolean(context, "pref_common_lock_hidden_app", false);
    }

    /** The unlock pattern; empty when none is set. */
    public static String getCommonChangeUnlockPattern(Context context) {
        // Because an empty string means no pattern, testing for a pattern means testing for
        // emptiness, not for null.
        return getString(context, "pref_common_change_unlock_pattern", "");
    }

    public static boolean getCommonEnablePrivateFolder(Context context) {
        return getBoolean(context, "pref_common_enable_private_folder", false);
    }

    public static String getPrivateFolderAppsJson(Context context) {
        return getString(context, "pref_private_folder_apps_json", "");
    }

    /** The private folder's apps, as the JSON list of App that ABCChoseAppsActivity returns. */
    public static void setPrivateFolderAppsJson(Context context, String json) {
        putString(context, "pref_private_folder_apps_json", json);
    }

    // ---- Notifications

    /** The app chosen for an unread count (key is the count's preference key). */
    public static String getNotificationAppsPkg(Context context, String key) {
        // key is used as given, with no prefix added. An absent key gives an empty package name.
        return getString(context, key, "");
    }

    public static boolean getCommonEnableNotificationToolbar(Context context) {
        return getBoolean(context, "pref_common_enable_notification_toolbar", false);
    }

    /** The toolbar's tab states, each followed by ";". */
    public static void setNotificationToolbarMore(Context context, String tabs) {
        putString(context, "pref_notification_toolbar_more", tabs);
    }

    /** Default dock apps as "package;class". */
    public static String getNotificationDockDefaultPhoneCom(Context context) {
        // The default ";" is an empty record, with nothing before or after the separator.
        return getString(context, "pref_notification_dock_default_phone", ";");
    }

    public static String getNotificationDockDefaultMessageCom(Context context) {
        return getString(context, "pref_notification_dock_default_message", ";");
    }

    public static String getNotificationDockDefaultBrowserCom(Context context) {
        return getString(context, "pref_notification_dock_default_browser", ";");
    }

    public static String getNotificationDockDefaultCameraCom(Context context) {
        return getString(context, "pref_notification_dock_default_camera", ";");
    }

    // ---- Widgets

    public static int getWeatherWidgetColor(Context context) {
        return getInt(context, "pref_weather_widget_color", 0xFFFFFFFF);
    }

    public static boolean getWeatherIcon(Context context) {
        return getBoolean(context, "pref_weather_icon", true);
    }

    public static void setWeatherIcon(Context context, boolean show) {
        putBoolean(context, "pref_weather_icon", show);
    }

    public static String getWidgetClockThemeKey(Context context) {
        return getString(context, "pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
    }

    public static void setWidgetClockThemeKey(Context context, String key) {
        putString(context, "pref_widget_clock_theme_key", key);
    }

    // ---- Restore defaults

    /**
     * Puts every setting back to its default: its keys are removed (written before this returns),
     * and so are the per-folder colours. Other values in the same file (purchases, counters) stay.
     */
    public static void restorePrefValue(Context context) {
        // A single editor collects every removal, so they are all written by one commit.
        SharedPreferences.Editor editor = prefs(context).edit();
        // Each listed key is removed whether or not it is present; removing an absent key has no
        // effect.
        for (String key : SETTING_KEYS) {
            editor.remove(key);
        }
        // getAll() returns a copy of the current map, so removals queued on the editor do not
        // disturb this loop. Per-page dock counts such as "pref_dock_icons_3" and gesture bindings
        // such as "pref_desktop_gesture_2" have open-ended names, so they are matched by prefix.
        // The dock-wide "pref_dock_icons" has no trailing underscore and is removed through the
        // list instead.
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith("pref_dock_icons_") || key.startsWith("pref_desktop_gesture_")) {
                editor.remove(key);
            }
        }
        // commit() writes before returning, so any read after this call sees the defaults; its
        // boolean result is ignored.
        editor.commit();
        // The expand file holds only per-folder colours, so clear() drops all of them at once.
        context.getSharedPreferences(FOLDER_EXPAND_PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** The keys of the settings above that restorePrefValue resets; purchases are not settings. */
    static final String[] SETTING_KEYS = {
            "pref_app_library_enable",
            "pref_apps_sort",
            "pref_apps_sort_changed",
            "pref_color_mode_auto",
            "pref_common_change_unlock_pattern",
            "pref_common_enable_notification_toolbar",
            "pref_common_enable_private_folder",
            "pref_common_lock_hidden_app",
            "pref_desktop_enable_font_shadows",
            "pref_desktop_grid_column",
            "pref_desktop_grid_row",
            "pref_desktop_hide_icon_label",
            "pref_desktop_horizontal_margin",
            "pref_desktop_icon_label_color",
            "pref_desktop_icon_scale",
            "pref_desktop_lock_desktop",
            "pref_desktop_search_page",
            "pref_desktop_show_notifications",
            "pref_desktop_status_dark_icon",
            "pref_desktop_text_size",
            "pref_desktop_vertical_margin",
            "pref_display_hide_status_bar",
            "pref_dock_app_up_and_down",
            "pref_dock_bg_alpha",
            "pref_dock_bg_color",
            "pref_dock_bg_enable",
            "pref_dock_bg_shape",
            "pref_dock_color_auto",
            "pref_dock_corner_scale",
            "pref_dock_icon_size",
            "pref_dock_icons",
            "pref_dock_is_gestures_dock",
            "pref_dock_search_bar",
            "pref_dock_show_label",
            "pref_dock_width_margin",
            "pref_drawer_bg_color",
            "pref_drawer_icon_label_color",
            "pref_drawer_orientation",
            "pref_drawer_recent_history_enable",
            "pref_folder_auto_color",
            "pref_folder_background_color",
            "pref_folder_expand_3x6_with_big",
            "pref_folder_grid_column",
            "pref_folder_grid_row",
            "pref_folder_icon_label_color",
            "pref_folder_icon_scale",
            "pref_folder_preview_background",
            "pref_folder_preview_background_color",
            "pref_folder_sort_set",
            "pref_folder_text_size",
            "pref_had_change_theme",
            "pref_hide_apps_json",
            "pref_is_first_run_welcome",
            "pref_is_show_hide_app_notice",
            "pref_is_show_teaching_view",
            "pref_launcher_model",
            "pref_navigation_enable",
            "pref_night_mode_enable",
            "pref_notification_dock_default_browser",
            "pref_notification_dock_default_camera",
            "pref_notification_dock_default_message",
            "pref_notification_dock_default_phone",
            "pref_notification_toolbar_more",
            "pref_os14_remove_apps_component_name",
            "pref_page_indicator_color",
            "pref_private_folder_apps_json",
            "pref_quick_search_keyboard_style",
            "pref_search_bar_background",
            "pref_search_bar_color",
            "pref_search_bar_logo",
            "pref_theme_file_name",
            "pref_theme_package_name",
            "pref_wallpaper_is_light",
            "pref_weather_icon",
            "pref_weather_widget_color",
            "pref_widget_clock_theme_key",
    };

    // ---- Written by the settings screen (LauncherSetting and its dialogs)

    public static void setDesktopGridRow(Context context, int rows) {
        // Stored as an int to match the getInt in getDesktopGridRow; storing a string here would
        // make that getter throw.
        putInt(context, "pref_desktop_grid_row", rows);
    }

    public static void setDesktopGridColumn(Context context, int columns) {
        putInt(context, "pref_desktop_grid_column", columns);
    }

    public static int getFolderGridRow(Context context) {
        // Folders default to a 4 by 4 grid, 16 cells.
        return getInt(context, "pref_folder_grid_row", 4);
    }

    public static int getFolderGridColumn(Context context) {
        return getInt(context, "pref_folder_grid_column", 4);
    }

    public static void setFolderGridRow(Context context, int rows) {
        putInt(context, "pref_folder_grid_row", rows);
    }

    public static void setFolderGridColumn(Context context, int columns) {
        putInt(context, "pref_folder_grid_column", columns);
    }

    public static float getFolderIconScale(Context context) {
        return getFloat(context, "pref_folder_icon_scale", DEFAULT_SCALE);
    }

    public static void setFolderIconScale(Context context, float scale) {
        putFloat(context, "pref_folder_icon_scale", scale);
    }

    public static void setFolderTextSize(Context context, float size) {
        putFloat(context, "pref_folder_text_size", size);
    }

    public static void setDockIconSize(Context context, float size) {
        putFloat(context, "pref_dock_icon_size", size);
    }

    /** The unlock pattern chosen in ChooseLockPattern, as the cell numbers in order. */
    public static void setCommonChangeUnlockPattern(Context context, String pattern) {
        putString(context, "pref_common_change_unlock_pattern", pattern);
    }

    /** The hidden apps: getHideAppsJson read as a JSON array of App (empty when none or unreadable). */
    public static java.util.ArrayList<com.model.s.launcher.hideapps.App> getHideApps(Context context) {
        // Starts as null so that a null parse result and a failed parse both reach the same
        // empty-list return below.
        java.util.ArrayList<com.model.s.launcher.hideapps.App> apps = null;
        try {
            // The anonymous TypeToken subclass keeps the generic type ArrayList of App at runtime,
            // which would be lost to erasure with a plain class literal. This lets Gson build App
            // objects rather than generic maps.
            apps = new com.google.gson.Gson().fromJson(getHideAppsJson(context),
                    new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.model.s.launcher.hideapps.App>>() {}.getType());
        } catch (RuntimeException e) {
            apps = null;
        }
        // Never returns null: on every path the caller gets a list it may add to.
        return apps == null ? new java.util.ArrayList<>() : apps;
    }

    public static void setHideAppsJson(Context context, String json) {
        putString(context, "pref_hide_apps_json", json);
    }

    public static void setShowHotseatSearchBar(Context context, boolean show) {
        putBoolean(context, "pref_dock_search_bar", show);
    }

    /** The hidden apps and the apps of the private folder (getPrivateFolderAppsJson), in one list. */
    public static java.util.ArrayList<com.model.s.launcher.hideapps.App> getHideAndPFolderApps(Context context) {
        // Starts from the hidden-app list, which getHideApps never returns as null, so the folder
        // apps can be appended to it directly.
        java.util.ArrayList<com.model.s.launcher.hideapps.App> apps = getHideApps(context);
        try {
            java.util.ArrayList<com.model.s.launcher.hideapps.App> folder = new com.google.gson.Gson().fromJson(
                    getPrivateFolderAppsJson(context),
                    new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.model.s.launcher.hideapps.App>>() {}.getType());
            // An app that is both hidden and in the private folder appears twice, because
            // duplicates are not removed. If the folder JSON fails to parse, only the hidden apps
            // are returned.
            if (folder != null) apps.addAll(folder);
        } catch (RuntimeException ignored) {
        }
        return apps;
    }

    // --- folders
    public static int getFolderPreviewBackgroundColor(Context context) {
        // Same default as the folder background: translucent white.
        return getInt(context, "pref_folder_preview_background_color", 0x66FFFFFF);
    }

    public static void setDockBgEnable(Context context, boolean enable) {
        putBoolean(context, "pref_dock_bg_enable", enable);
    }

    public static void setDockBgAlpha(Context context, int transparency) {
        // The argument is a transparency percentage, on the same scale described for
        // getDockBgAlpha.
        putInt(context, "pref_dock_bg_alpha", transparency);
    }

    public static void setDockColorAuto(Context context, boolean auto) {
        putBoolean(context, "pref_dock_color_auto", auto);
    }

    /**
     * The action bound to a two-finger gesture on the desktop (its code, see
     * Workspace.handleTwoFingersGesture), as "action::app::uri" like the last three fields of a
     * dock gesture record; null when none is bound.
     */
    public static String getDesktopGesture(Context context, int gesture) {
        // The key is "pref_desktop_gesture_" plus the gesture code; code 3, for example, gives
        // "pref_desktop_gesture_3". restorePrefValue finds these keys by that prefix.
        return getString(context, "pref_desktop_gesture_" + gesture, null);
    }

    public static void setDesktopGesture(Context context, int gesture, String value) {
        // Passing null removes the binding, after which getDesktopGesture returns null again.
        putString(context, "pref_desktop_gesture_" + gesture, value);
    }

    /** Set by the settings' teaching-view row: the Launcher shows the gesture guide on its next resume. */
    public static boolean getIsShowTeachingView(Context context) {
        // Reads the same key that setIsShowTeachingView writes; returns false if it was never set.
        return getBoolean(context, "pref_is_show_teaching_view", false);
    }
}
