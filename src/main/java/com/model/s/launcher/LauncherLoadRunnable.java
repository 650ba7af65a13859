/*
 * Runs one of five launcher background jobs, chosen by the mode passed at construction. Mode 0
 * builds theme and wallpaper suggestions: it parses the theme store config into ThemeDataBean
 * objects and keeps up to four themes not yet downloaded. It also picks up to six recommended
 * wallpapers, stores both lists on the launcher, copies them into ToolboxActivity's static lists
 * and broadcasts theme_wallpaper_items_change. Mode 1 calls Launcher.afterLoad, mode 2 sets up and
 * loads ads, mode 3 clears tracking preferences for old users, and any other mode resolves common
 * app packages into LauncherModel.sCommonAppsCN.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.toolboxlib.ToolboxActivity;
import com.model.s.launcher.util.FileUtil;
import com.model.s.launcher.util.UIUtil;

import mirevel.AdManager;
import ads.AdHelper;
import app.task.PrefsCache;
import app.sort.SortComparator;
import theme.data.ThemeDataBean;
import theme.data.WallpaperItem3;
import toolbox.ThemeItem;
import toolbox.WallpaperItem2;
import utils.CollectionUtils;
import wallpaper.WallpaperConfigLoader;
import app.widget2.ErrorLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LauncherLoadRunnable implements Runnable {
    public final int mode;
    public final Launcher launcher;

    public LauncherLoadRunnable(Launcher launcher, int i) {
        mode = i;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Launcher launcher = this.launcher;
                launcher.getClass();

                // s stays null if fetching the config throws. Parsing is then skipped and the
                // theme suggestions stay empty, while the wallpaper and broadcast steps still run.
                String s = null;
                ArrayList filteredThemeList = new ArrayList();
                try {
                    s = ThemeConfigService.getConfigData();
                } catch (Exception e1) {
                }

                if (s != null) {
                    ArrayList themeDataBeanList = new ArrayList<ThemeDataBean>();
                    try {
                        // A parse error inside the loop jumps to the catch below before any theme
                        // reaches filteredThemeList, leaving the suggestions empty. A theme
                        // without the required category_name or tag_category array is one example
                        // of such an error.
                        JSONObject jSONObject = new JSONObject(s);
                        JSONArray jSONArray = jSONObject.getJSONArray("themes");
                        int i = 0;
                        while (i < jSONArray.length()) {
                            jSONObject = jSONArray.getJSONObject(i);
                            ThemeDataBean themeData = new ThemeDataBean();
                            themeData.themeName = jSONObject.optString("theme_name");
                            themeData.imgFilePath = ErrorLogger.imgDir;
                            themeData.themeId = jSONObject.optInt("theme_id");
                            themeData.themeLikeNum = jSONObject.optInt("theme_like");
                            themeData.zipSize = jSONObject.optDouble("zip_size");
                            // isSelected is true only when prime_tag equals 1; a missing prime_tag
                            // reads as 0 through optInt.
                            themeData.isSelected = jSONObject.optInt("prime_tag") == 1;

                            themeData.themePreview.clear();
                            JSONArray jSONArray2 = jSONObject.optJSONArray("theme_preview");
                            if (jSONArray2 != null) {
                                for (int j = 0; j < jSONArray2.length(); j++) {
                                    String previewLink = jSONArray2.getString(j);
                                    // Uri.encode leaves the listed characters unescaped, so
                                    // scheme, path and query separators survive while spaces and
                                    // other characters are percent-encoded. Keeping % also stops
                                    // already-encoded sequences from being encoded twice.
                                    previewLink = Uri.encode(previewLink, "-![.:/,%?&=]");
                                    themeData.themePreview.add(previewLink);
                                }
                            }

                            // Links from theme_preview_9-19 are stored in themeLabels, not in
                            // themePreview.
                            jSONArray2 = jSONObject.optJSONArray("theme_preview_9-19");
                            if (jSONArray2 != null) {
                                for (int j = 0; j < jSONArray2.length(); j++) {
                                    String previewLink = jSONArray2.getString(j);
                                    previewLink = Uri.encode(previewLink, "-![.:/,%?&=]");
                                    themeData.themeLabels.add(previewLink);
                                }
                            }

                            // The cover image prefers the first theme_preview_9-19 link and falls
                            // back to the first theme_preview link. With neither list filled,
                            // imgUrl is not assigned here.
                            if (CollectionUtils.isNotEmpty(themeData.themeLabels)) {
                                themeData.imgUrl = themeData.themeLabels.get(0);
                            } else if (CollectionUtils.isNotEmpty(themeData.themePreview)) {
                                themeData.imgUrl = themeData.themePreview.get(0);
                            }

                            themeData.categoryNames.clear();
                            JSONArray categoryNames = jSONObject.getJSONArray("category_name");
                            for (int j = 0; j < categoryNames.length(); j++) {
                                themeData.categoryNames.add(categoryNames.getString(j));
                            }
                            // categoryName takes the first listed category, and that is the value
                            // the Latest check below compares.
                            if (CollectionUtils.isNotEmpty(themeData.categoryNames)) {
                                themeData.categoryName = themeData.categoryNames.get(0);
                            }

                            themeData.themeExtras.clear();
                            JSONArray tagCategories = jSONObject.getJSONArray("tag_category");
                            for (int j = 0; j < tagCategories.length(); j++) {
                                themeData.themeExtras.add(tagCategories.getString(j));
                            }

                            String imgZipUrl = jSONObject.optString("zip_url");
                            imgZipUrl = Uri.encode(imgZipUrl, "-![.:/,%?&=]");
                            themeData.imgZipUrl = imgZipUrl;

                            themeData.isNewStyleTheme = true;
                            // The prefix "com.welrovan.theme." is 19 characters long, so
                            // substring(19) gives back the theme name. For example, "Ocean" is
                            // checked at imgFilePath + "Ocean".
                            themeData.themePackageName = "com.welrovan.theme." + themeData.themeName;
                            String fold = themeData.themePackageName.substring(19);
                            File folder = new File(themeData.imgFilePath + fold);
                            // Only suggest themes that are not downloaded yet
                            if (!folder.exists()) {
                                // position records the theme's index in the config's themes array,
                                // counting skipped downloaded themes. Positions can therefore have
                                // gaps, for example 0, 2, 3.
                                themeData.position = i;
                                themeDataBeanList.add(themeData);
                            }

                            i++;
                        }

                        // Only the first undownloaded theme whose first category equals Latest,
                        // ignoring case, is picked. When one exists, it leads the suggestion list.
                        Iterator iterator = themeDataBeanList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            ThemeDataBean item = (ThemeDataBean)iterator.next();
                            if ("Latest".equalsIgnoreCase(item.categoryName)) {
                                filteredThemeList.add(item);
                                break;
                            }
                        }

                        // After sorting with SortComparator(0), the first five themes (or all of
                        // them, if fewer) are shuffled. subList is a view, so the shuffle also
                        // reorders themeDataBeanList itself.
                        Collections.sort(themeDataBeanList, new SortComparator(0));
                        List list3 = themeDataBeanList.subList(0, Math.min(5, themeDataBeanList.size()));
                        Collections.shuffle(list3);

                        // Fills the list up to four themes from those five, skipping the Latest
                        // pick if it reappears. For example, with a Latest pick outside the five,
                        // the first three shuffled candidates are added, giving four.
                        for (int i2 = 0; i2 < list3.size() && filteredThemeList.size() < 4; i2++) {
                            ThemeDataBean candidate = (ThemeDataBean)list3.get(i2);
                            if (!filteredThemeList.contains(candidate)) {
                                filteredThemeList.add(candidate);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The field is assigned even when parsing failed, so a failed parse replaces
                // earlier suggestions with an empty list.
                launcher.suggestThemeDataBeans = filteredThemeList;
                ArrayList<WallpaperItem3> selectedWallpapers = new ArrayList<WallpaperItem3>();
                String wallpaperConfig = WallpaperConfigLoader.readConfig();
                if (!TextUtils.isEmpty(wallpaperConfig)) {
                    // Works on a copy, so removing non-recommended entries and shuffling leave the
                    // loader's returned list untouched.
                    ArrayList candidates = new ArrayList(WallpaperConfigLoader.parseWallpapers(wallpaperConfig));
                    Iterator candidateIterator = candidates.iterator();
                    while (candidateIterator.hasNext()) {
                        if (!((WallpaperItem3)candidateIterator.next()).isRecommended) {
                            candidateIterator.remove();
                        }
                    }
                    Collections.shuffle(candidates);
                    // Takes at most six random recommended wallpapers; with only four recommended,
                    // all four are used.
                    for (int j = 0; j < candidates.size() && j < 6; j++) {
                        selectedWallpapers.add((WallpaperItem3)candidates.get(j));
                    }
                }
                launcher.suggestWallpaperBeans = selectedWallpapers;
                ArrayList themes = new ArrayList();
                for (ThemeDataBean theme : launcher.suggestThemeDataBeans) {
                    // When Utilities.IS_IOS_REAL_LAUNCHER is set, every suggested theme is marked
                    // selected, and this changes the beans stored on the launcher as well.
                    if (Utilities.IS_IOS_REAL_LAUNCHER) {
                        theme.isSelected = true;

                    }
                    themes.add(new ThemeItem(theme.themeName, theme.imgUrl));

                }
                ArrayList wallpapers = new ArrayList();
                for (WallpaperItem3 wallpaper : launcher.suggestWallpaperBeans) {
                    wallpapers.add(new WallpaperItem2(wallpaper.previewPath, wallpaper.pkgName));

                }
                // The static lists are cleared before filling, so they hold exactly the current
                // suggestions rather than accumulating across runs.
                ToolboxActivity.themeItems.clear();
                ToolboxActivity.themeItems.addAll(themes);

                ToolboxActivity.wallpaperItems.clear();
                ToolboxActivity.wallpaperItems.addAll(wallpapers);

                // setPackage limits delivery of this broadcast to receivers in the
                // com.model.s10.launcher package.
                Intent sendIntent = new Intent("theme_wallpaper_items_change");
                sendIntent.setPackage("com.model.s10.launcher");
                launcher.sendBroadcast(sendIntent);
                break;
            }
            case 1: {
                Launcher.afterLoad(launcher);
                break;
            }
            case 2: {
                launcher.getClass();
                if (!UIUtil.isPrimeAdRemove(launcher)) {
                    // AdManager is created only when no instance exists. A constructor failure is
                    // swallowed and leaves initialized unset, but getInstance is still called
                    // below.
                    if (AdManager.instance == null) {
                        try {
                            AdManager.instance = new AdManager(launcher);
                            AdManager.initialized = true;
                        } catch (java.lang.Exception e2) {
                        }
                    }
                    AdManager.getInstance(launcher).loadAdsAtStartup(launcher);
                    // The own-app ads' recommended apps (app.tasks.TaskRunnable 18 asks for them at
                    // most every 12 hours; NativeAdSlot reads what it stores).
                    executor.BackgroundExecutor.execute(new app.tasks.TaskRunnable(launcher.getApplication(), 18));
                }
                // AdHelper.load sits outside the isPrimeAdRemove check, so it runs whether or not
                // ads are removed.
                AdHelper.getInstance().getClass();
                AdHelper.load();
                break;
            }
            case 3: {
                launcher.getClass();
                // For old users, eleven stored tracking and guide keys are removed. Then
                // key_primary_version is set to 107 and key_current_version_install_time to the
                // current time.
                if (UIUtil.isOldUser(launcher)) {
                    String preferencesName = PrefsCache.getPreferencesName(launcher);
                    PrefsCache prefsCache = PrefsCache.getInstance(launcher);
                    prefsCache.remove2(preferencesName, "pref_ga_already_track_date");
                    prefsCache.remove2(preferencesName, "pref_ga_oneday_open_app_num");
                    prefsCache.remove2(preferencesName, "pref_ga_oneday_open_app_num_string");
                    prefsCache.remove2(preferencesName, "pref_ga_oneday_open_app_times");
                    prefsCache.remove2(preferencesName, "pref_ga_oneday_install_app_times");
                    prefsCache.remove2(preferencesName, "pref_ga_oneday_uninstall_app_times");
                    prefsCache.remove2(preferencesName, "is_show_sidebar_guide");
                    prefsCache.remove2(preferencesName, "pref_ga_oneday_open_folder_times");
                    prefsCache.remove2(preferencesName, "pref_ga_first_run_day_and_hour");
                    prefsCache.remove2(preferencesName, "pref_ga_is_oneday_retention_sent");
                    prefsCache.remove2(preferencesName, "pref_ga_is_sevenday_retention_sent");
                    prefsCache.flushAll();
                    // commit() writes the two values synchronously and returns only once the write
                    // is done.
                    PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("key_primary_version", 107).putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
                }
                break;
            }
            default: {
                // Packages come from a ranked list in assets, and each one is resolved to the
                // first activity AllAppsList.findActivitiesForPackage returns for it.
                ArrayList<String> pkgs = FileUtil.readAssetsRankPkgFile(launcher);
                // Fall back to a built-in list of common apps
                if (pkgs.size() == 0) {
                    pkgs.add("com.facebook.katana");
                    pkgs.add("com.twitter.android");
                    pkgs.add("com.whatsapp");
                    pkgs.add("com.tencent.mm");
                    pkgs.add("com.tencent.mobileqq");
                    pkgs.add("jp.naver.line.android");
                    pkgs.add("com.skype.rover");
                    pkgs.add("com.kakao.talk");
                    pkgs.add("com.instagram.android");
                    pkgs.add("com.android.vending");
                    pkgs.add("com.google.android.gm");
                    pkgs.add("com.evernote");

                }
                ArrayList<ComponentName> locales = new ArrayList<ComponentName>();
                for (String pkg : pkgs) {
                    try {
                        List<ResolveInfo> resolveInfoList = AllAppsList.findActivitiesForPackage(launcher, pkg);
                        // Packages with no matching activity, or whose lookup throws, are skipped.
                        // The result can therefore be shorter than pkgs, and it keeps the order of
                        // pkgs.
                        if (resolveInfoList.size() > 0) {
                            ResolveInfo resolveInfo = resolveInfoList.get(0);
                            locales.add(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                        }
                    } catch (Exception ignored) {
                    }
                }
                ArrayList<ComponentName> arrayList = LauncherModel.sCommonAppsCN;
                // The shared static list is cleared and refilled under its own lock, so code
                // synchronizing on it never sees a half-updated list.
                synchronized (arrayList) {
                    arrayList.clear();
                    arrayList.addAll(locales);
                }
            }
        }
    }
}
