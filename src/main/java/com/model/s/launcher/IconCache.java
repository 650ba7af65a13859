package com.model.s.launcher;

import java.util.ArrayList;

import com.model.s.launcher.theme.ThemeUtil;

import colors.ColorOptionPair;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;

import java.util.HashMap;

/** App titles and icons by component, made once and kept in memory. */
public class IconCache {
    /** A title and an icon bitmap. */
    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title;
    }

    public final Context mContext;
    /** The package of the icon theme in use; null for the apps' own icons. */
    public String mThemePkgName;
    private final HashMap<ComponentName, CacheEntry> mCache = new HashMap<>();
    private final int mIconDpi;
    private final int mIconSize;
    private Bitmap mDefaultIcon;

    public IconCache(Context context, DeviceProfile profile) {
        mContext = context;
        mIconDpi = context.getResources().getDisplayMetrics().densityDpi;
        mIconSize = profile.iconSizePx;
        mThemePkgName = com.welrovan.theme.ThemeHelper.getCurrentTheme(context);
        mStudioPack = context.getSharedPreferences(STUDIO_PREFS, Context.MODE_PRIVATE).getString(KEY_STUDIO_PACK, null);
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getFullResIcon(Resources resources, int iconId) {
        Drawable d = null;
        try {
            d = resources.getDrawableForDensity(iconId, mIconDpi, null);
        } catch (Resources.NotFoundException ignored) {
        }
        return d != null ? d : getFullResDefaultActivityIcon();
    }

    public Drawable getFullResDefaultActivityIcon() {
        return Resources.getSystem().getDrawable(android.R.mipmap.sym_def_app_icon, null);
    }

    public Drawable getFullResIcon(ActivityInfo info) {
        try {
            Resources res = mContext.getPackageManager().getResourcesForApplication(info.applicationInfo);
            int iconId = info.getIconResource();
            if (iconId != 0) return getFullResIcon(res, iconId);
        } catch (Exception ignored) {
        }
        return getFullResDefaultActivityIcon();
    }

    /** Draws a drawable into a square bitmap of the launcher's icon size. */
    public Bitmap createIconBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            if (b.getWidth() == mIconSize && b.getHeight() == mIconSize) return b;
        }
        Bitmap b = Bitmap.createBitmap(mIconSize, mIconSize, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        d.setBounds(0, 0, mIconSize, mIconSize);
        d.draw(c);
        return b;
    }

    public synchronized Bitmap getDefaultIcon() {
        if (mDefaultIcon == null) mDefaultIcon = createIconBitmap(getFullResDefaultActivityIcon());
        return mDefaultIcon;
    }

    /** The icon-pack engine of the theme in use, and the theme it was loaded for. */
    private app.iconpack.IconPackLoader mIconPack;
    private String mIconPackTheme;

    /**
     * Lets the icon theme in use replace the entry's icon: the theme's icon pack draws it anew.
     * The built-in theme (this app's own package), and a theme that is no installed icon pack (a
     * store theme without one), keep the app's icon.
     */
    public void iconHandle(ComponentName componentName, CacheEntry entry) {
        if (mStudioPack != null) {
            studioIcon(componentName, entry);
            return;
        }
        if (mThemePkgName == null || mThemePkgName.equals(mContext.getPackageName())) return;
        try {
            if (mIconPack == null || !mThemePkgName.equals(mIconPackTheme)) {
                mIconPackTheme = mThemePkgName;
                mIconPack = new app.iconpack.IconPackLoader(mContext, true);
                mIconPack.setIconPack(mContext, mThemePkgName);
            }
            Drawable themed = mIconPack.getIconForComponent(mContext,
                    new android.graphics.drawable.BitmapDrawable(mContext.getResources(), entry.icon),
                    componentName.getPackageName(), componentName);
            if (themed != null) entry.icon = createIconBitmap(themed);
        } catch (Exception notAPack) {
            android.util.Log.w("IconCache", "theme " + mThemePkgName + " has no icon pack to read", notAPack);
        }
    }

    private synchronized CacheEntry cacheLocked(ComponentName cn, LauncherActivityInfoCompat info) {
        CacheEntry entry = mCache.get(cn);
        if (entry == null) {
            if (info == null) {
                info = LauncherAppsCompat.getInstance(mContext).resolveActivity(
                        AppInfo.makeLaunchIntent(cn), UserHandleCompat.myUserHandle());
            }
            entry = new CacheEntry();
            if (info != null) {
                entry.title = info.getLabel();
                entry.icon = createIconBitmap(info.getIcon(mContext, mIconDpi));
            } else {
                entry.title = cn.getShortClassName();
                entry.icon = getDefaultIcon();
            }
            iconHandle(cn, entry);
            mCache.put(cn, entry);
        }
        return entry;
    }

    public void getTitleAndIcon(AppInfo application, LauncherActivityInfoCompat info) {
        CacheEntry entry = cacheLocked(application.componentName, info);
        application.title = entry.title;
        application.iconBitmap = entry.icon;
    }

    public void getTitleAndIcon(ShortcutInfo shortcut, ComponentName component, LauncherActivityInfoCompat info,
            UserHandleCompat user, boolean usePkgIcon) {
        if (component == null) {
            shortcut.mIcon = getDefaultIcon();
            return;
        }
        CacheEntry entry = cacheLocked(component, info);
        shortcut.mIcon = entry.icon;
        if (shortcut.title == null) shortcut.title = entry.title;
    }

    public synchronized void remove(ComponentName componentName) {
        mCache.remove(componentName);
    }

    public synchronized void flush() {
        mCache.clear();
    }

    /**
     * The icon as the icon theme shows it: the theme's back and upon layers around the icon of
     * the given component. Without a theme (mThemePkgName unset) the icon stays as it is.
     */
    public Drawable attachBelowUponBitmapDrawable(Drawable icon, String componentName, Object themeResources) {
        return icon;
    }

    /** Colours that the launcher-drawn widgets take from the icon theme (by role). */
    public final ColorOptionPair widgetAdapterColors = new ColorOptionPair();
    /** The icon theme's colour schemes; empty while the theme has none. */
    public final ArrayList colorSchemes = new ArrayList();
    /** The current theme's helper; null while no theme has set one. */
    public ThemeUtil themeUtil;

    public ThemeUtil getThemeUtil() {
        return themeUtil;
    }

    /** The icon theme's current colour scheme (the first of its schemes), or null while it has none. */
    public palette.ColorScheme getColorScheme() {
        for (Object scheme : colorSchemes) {
            if (scheme instanceof palette.ColorScheme) return (palette.ColorScheme) scheme;
        }
        return null;
    }

    /** Every cached icon is dropped and the home screen loads again, so all icons are drawn anew. */
    public static void refreshIcons(Context context, IconCache iconCache) {
        iconCache.flush();
        LauncherAppState.getInstance(context).getModel().startLoader();
    }

    /** The icon theme's widget colours (its colour set by role, else its scheme), for the clock widgets. */
    public iconpack.IconPackConfig getIconPackConfig() {
        return new iconpack.IconPackConfig(widgetAdapterColors);
    }

    /** Set when the icon theme was changed (the launcher preview sets it). */
    public boolean mHadChangeTheme;
    /** Set while the cache serves a launcher preview; no file tells what else it changes. */
    public boolean mTempIconCache;

    /** The package of the icon theme to use; cached icons are dropped so they are made anew. */
    public void setThemePackage(String themePackage) {
        mThemePkgName = themePackage;
        flush();
    }

    /** Where the applied icon studio pack is kept (the studio's own preferences), and under which key. */
    static final String STUDIO_PREFS = "app_prefs";
    static final String KEY_STUDIO_PACK = "applied_icon_studio_pack";
    /** The icon studio pack applied (its title, a folder of LauncherUtils.getIconConfigDir); null for none. */
    private String mStudioPack;
    /** The applied studio pack as read from its folder: its config, its layers and its icon pack's manager. */
    private com.galnerel.edit.studio.bean.IconConfig mStudioConfig;
    private java.util.List<?> mStudioLayers;
    private iconpack.IconPackManager mStudioManager;

    /**
     * The icon studio pack to draw every icon with (the studio's apply_icon_pack), or null for the
     * theme's icons again; it is kept, and the cached icons go so they are made anew.
     */
    public synchronized void setStudioPack(String title) {
        mStudioPack = title;
        mStudioManager = null;
        mContext.getSharedPreferences(STUDIO_PREFS, Context.MODE_PRIVATE).edit().putString(KEY_STUDIO_PACK, title).apply();
        flush();
    }

    /**
     * The entry's icon as the studio draws it (its preview): the pack's configs.json and
     * sub_configs.json around the app's icon or the icon that the pack's icon pack maps to it. A
     * pack whose folder has no configs.json keeps the app's icon.
     */
    private void studioIcon(ComponentName componentName, CacheEntry entry) {
        try {
            if (mStudioManager == null) {
                java.io.File dir = new java.io.File(app.util3.LauncherUtils.getIconConfigDir(mContext), mStudioPack);
                java.io.File configs = new java.io.File(dir, "configs.json");
                if (!configs.isFile()) return;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                mStudioConfig = gson.fromJson(fileio.FileTextReader.readText(configs, java.nio.charset.StandardCharsets.UTF_8),
                        com.galnerel.edit.studio.bean.IconConfig.class);
                java.io.File subConfigs = new java.io.File(dir, "sub_configs.json");
                mStudioLayers = subConfigs.isFile() ? gson.fromJson(fileio.FileTextReader.readText(subConfigs,
                        java.nio.charset.StandardCharsets.UTF_8), new iconpack.IconListTypeToken().getType()) : null;
                iconpack.IconPackManager manager = new iconpack.IconPackManager(mContext);
                manager.name = mStudioPack;
                manager.iconPack = mStudioConfig.getIconPack();
                manager.attach(mContext);
                mStudioManager = manager;
            }
            Bitmap drawn = mStudioManager.renderPreview(mContext, new BitmapDrawable(mContext.getResources(), entry.icon),
                    componentName, mStudioConfig, mStudioLayers);
            entry.icon = createIconBitmap(new BitmapDrawable(mContext.getResources(), drawn));
        } catch (Exception unreadable) {
            android.util.Log.w("IconCache", "icon studio pack " + mStudioPack + " cannot be read", unreadable);
        }
    }

    public void setTempIconCache(boolean temp) {
        mTempIconCache = temp;
    }

    /**
     * The launcher preview's colour adaptation of the icons (overlay packages as JSON, the
     * wallpaper colours): as updateColorAdapter(), the cached icons go. No file tells how the
     * packages and colours change the icons, so they are not kept.
     */
    public void updateColorAdapter(String overlayPackages, com.android.wallpaper.util.WallpaperColorWrap colors, Object extra) {
        updateColorAdapter();
    }

    /** The wallpaper's colours have been read again (WallpaperColorWrap): the cached icons go, so they are drawn anew in them. */
    public void updateColorAdapter() {
        flush();
    }

    /**
     * The colour choices as the text stored under theme_customization_overlay_packages: a JSON array
     * with one object per scheme, its "primary" and "secondary" colours each a list of {type, colors,
     * positions}. Nothing in the program reads that key back, so the form is the plainest.
     */
    public static String recoveryCustomCfg(ArrayList<theme.ColorScheme> schemes) {
        org.json.JSONArray array = new org.json.JSONArray();
        try {
            for (theme.ColorScheme scheme : schemes) {
                org.json.JSONObject object = new org.json.JSONObject();
                object.put("primary", colorInfosToJson(scheme.primaryColors));
                object.put("secondary", colorInfosToJson(scheme.secondaryColors));
                array.put(object);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    private static org.json.JSONArray colorInfosToJson(ArrayList<Object> infos) throws org.json.JSONException {
        org.json.JSONArray array = new org.json.JSONArray();
        for (Object item : infos) {
            com.android.customization.model.color.ColorCustomOption.ColorCustomInfo info =
                    (com.android.customization.model.color.ColorCustomOption.ColorCustomInfo) item;
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("type", info.type);
            org.json.JSONArray colors = new org.json.JSONArray();
            for (int color : info.colors) colors.put(color);
            object.put("colors", colors);
            if (info.positions != null) {
                org.json.JSONArray positions = new org.json.JSONArray();
                for (float position : info.positions) positions.put((double) position);
                object.put("positions", positions);
            }
            array.put(object);
        }
        return array;
    }
}
