/*
 * Renders a launcher workspace preview into a SurfaceControlViewHost for a host that passes its
 * size, display, host token, callback id and, on newer releases, wallpaper colors in a Bundle. The
 * constructor reads that bundle and, on Android R and later, builds the view host through the main
 * executor. initLauncherState then creates a themed preview context and launcher state, picks the
 * icon theme, and runs a LoaderTask inline that loads the workspace and fills a BgDataModel
 * through populateWorkspace. The last step is posted to the main executor, where renderPreview
 * builds, scales and publishes the view. Cleanup tasks collect in a RunnableList that destroy
 * executes, and a render that arrives after destroy is skipped.
 */
package com.model.s.launcher.graphics;

import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.UiThread;
import androidx.collection.ArrayMap;

import app.launcher.ui.PopupHelper;

import adapter.WallpaperAdapterHelper;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.model.s.launcher.AllAppsList;
import com.model.s.launcher.AppInfo;
import com.model.s.launcher.IconCache;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.LauncherAppState;
import com.model.s.launcher.LauncherProvider;
import com.model.s.launcher.LauncherSettings;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.Utilities;
import com.model.s.launcher.graphics.LauncherPreviewRenderer.PreviewContext;
import com.model.s.launcher.mode.BgDataModel;
import com.model.s.launcher.mode.LoaderTask;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s.launcher.theme.ThemeUtil;
import com.model.s.launcher.util.Executors;
import com.model.s.launcher.util.RunnableList;
import com.model.s10.launcher.R;

import ads.parsing.SdkExtensionUtils;

import app.progress.DispatchTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds the host's preview parameters, read once in the constructor; the static helpers reach them
 * through their renderer argument rather than through this.
 */
public final class PreviewSurfaceRenderer {
    private final WallpaperColors mWallpaperColors;
    private final Context mContext;
    private final Display mDisplay;
    private final int mHeight;
    private final IBinder mHostToken;
    private final int mWidth;
    private final int mCallbackId;
    /**
     * Set by destroy; renderPreview checks it so a render still queued after teardown builds and
     * publishes nothing.
     */
    private boolean mDestroyed;
    /**
     * Assigned only when ATLEAST_R holds, so below Android R it stays null.
     */
    private SurfaceControlViewHost mSurfaceControlViewHost;
    /**
     * Filled by the constructor and by the posted render step; destroy executes everything
     * registered here.
     */
    private final RunnableList mOnDestroyCallbacks;

    /**
     * The get with a five-second limit blocks the calling thread until the task on MAIN_EXECUTOR
     * returns; if it does not finish in time, TimeoutException propagates out of the constructor.
     */
    public PreviewSurfaceRenderer(Context context, Bundle bd) throws InterruptedException, ExecutionException, TimeoutException {
        mOnDestroyCallbacks = new RunnableList();
        mDestroyed = false;
        mContext = context;
        // The name entry is read and then removed, so later readers of this same bundle no longer
        // find it.
        bd.getString("name");
        bd.remove("name");
        // Without ATLEAST_OREO_1 the colors stay null, which also skips the display-context branch
        // in initLauncherState.
        if (!Utilities.ATLEAST_OREO_1) {
            mWallpaperColors = null;
        } else {
            mWallpaperColors = bd.getParcelable("wallpaper_colors");
        }
        mHostToken = bd.getBinder("host_token");
        mWidth = bd.getInt("width");
        mHeight = bd.getInt("height");
        mCallbackId = bd.getInt("callback_id");

        // Display the preview is rendered on
        mDisplay = context.getSystemService(DisplayManager.class).getDisplay(bd.getInt("display_id"));

        // Below R no view host exists, so getSurfacePackage cannot be used on those releases.
        if (Utilities.ATLEAST_R) {
            mSurfaceControlViewHost = Executors.MAIN_EXECUTOR.submit(() -> {
                return createViewHost(PreviewSurfaceRenderer.this);
            }).get(5, TimeUnit.SECONDS);
            // Stops with NullPointerException before a null host could be registered for cleanup.
            Objects.requireNonNull(mSurfaceControlViewHost);
            mOnDestroyCallbacks.add(new DispatchTask(mSurfaceControlViewHost, 8));
        }
    }

    /**
     * Built from the caller's context, the chosen display and the host token, so the host can
     * embed the resulting surface package.
     */
    public static SurfaceControlViewHost createViewHost(PreviewSurfaceRenderer renderer) {
        return new SurfaceControlViewHost(renderer.mContext, renderer.mDisplay, renderer.mHostToken);
    }

    /**
     * Must run after construction. The loader's run is called directly, so workspace loading and
     * icon work happen on the calling thread; only the final render is handed to the main
     * executor.
     */
    public static void initLauncherState(PreviewSurfaceRenderer renderer) {
        final PreviewContext context;
        final  LauncherAppState state;
        if (renderer.mWallpaperColors != null) {
            Context displayWindowContext = renderer.mContext.createDisplayContext(renderer.mDisplay);
            if (Utilities.ATLEAST_R) {
                SdkExtensionUtils.createDisplayWindowContext(displayWindowContext);
            }
        }

        // The launcher state is looked up through this preview context, themed with
        // Launcher_Wallpaper, rather than through the caller's context.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(renderer.mContext, R.style.Launcher_Wallpaper);
        context = new PreviewContext(wrapper);
        state = LauncherAppState.INSTANCE.get(context);

        Point point = new Point();
        Display defaultDisplay = ((WindowManager) renderer.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // getRealSize includes system decorations; if it throws an Error, the getSize result is
        // used instead.
        try {
            defaultDisplay.getRealSize(point);
        } catch (Error error) {
            defaultDisplay.getSize(point);
        }

        DisplayMetrics displayMetrics = renderer.mContext.getResources().getDisplayMetrics();
        // The grid is sized from both the real screen size and the resource display metrics.
        state.initDynamicGrid(context, 1, 1000, point.x, point.y, displayMetrics.widthPixels, displayMetrics.heightPixels);

        // The wallpaper adapter theme wins when its helper is enabled. Otherwise the saved theme
        // is used, forced to the iOS theme in the IS_IOS_LAUNCHER build, and a saved adapter theme
        // is swapped for androidL because the adapter is off.
        if (WallpaperAdapterHelper.getInstance(wrapper).isEnabled()) {
            state.getIconCache().setThemePackage("com.model.s10.launcher.wallpaper_adapter");
        } else {
            String str = SettingData.getThemePackageName(renderer.mContext);
            if (Utilities.IS_IOS_LAUNCHER) {
                str = "com.model.s10.launcher.ios";
            }
            if (TextUtils.equals(str, "com.model.s10.launcher.wallpaper_adapter")) {
                str = "com.model.s10.launcher.androidL";
            }
            state.getIconCache().setThemePackage(str);
        }
        // These cache and mask settings are applied before any icon is loaded by the loader below.
        ThemeUtil.maskOutRect.setEmpty();
        state.getIconCache().mHadChangeTheme = true;
        state.getIconCache().setTempIconCache(true);
        // The loader gets a fresh BgDataModel, and its overridden run replaces the normal load
        // with this preview sequence.
        new LoaderTask(state, null, new BgDataModel(), null, null){
            @Override
            public final void run() {
                IconCache iconCache = LauncherAppState.INSTANCE.get(context).getIconCache();
                // The color adapter update holds the cache lock; the preview overlay preference
                // falls back to an empty JSON object when unset.
                synchronized (iconCache) {
                    String string = Utilities.getPrefs(iconCache.mContext).getString("theme_customization_overlay_packages_preview", "{}");
                    iconCache.updateColorAdapter(string, WallpaperColorWrap.f, null);
                }

                // Loads into this loader's model, which populateWorkspace then extends with the
                // preview items.
                this.loadWorkspace(false, true);

                populateWorkspace(renderer, state, this.mBgDataModel);
                // The view work is posted to the main executor, and the cleanup for the preview
                // context is registered there only after the render.
                Executors.MAIN_EXECUTOR.execute(() -> {
                    ArrayMap mWidgetProvidersMap = this.mWidgetProvidersMap;
                    renderPreview(renderer, context, this.mBgDataModel, mWidgetProvidersMap);
                    getOnDestroyCallbacks(renderer).add(new DispatchTask(context, 9));
                });
            }
        }.run();
    }

    public static RunnableList getOnDestroyCallbacks(PreviewSurfaceRenderer renderer) {
        return renderer.mOnDestroyCallbacks;
    }

    /**
     * Builds the item list in order: default dock apps, then favorites with up to two themed ones
     * first, then four built-in shortcuts inserted near index 8, and finally assigns every item a
     * container and cell.
     */
    public static void populateWorkspace(PreviewSurfaceRenderer renderer, LauncherAppState state, BgDataModel dataModel) {
        Context context = renderer.mContext;
        // Each setting is split on semicolons and its first field is taken as the package name;
        // with a limit of -1 an empty setting still yields one empty element, so index 0 exists.
        String[] phone = SettingData.getNotificationDockDefaultPhoneCom(context).split(";", -1);
        String[] message = SettingData.getNotificationDockDefaultMessageCom(context).split(";", -1);
        String[] browser = SettingData.getNotificationDockDefaultBrowserCom(context).split(";", -1);
        String[] camera = SettingData.getNotificationDockDefaultCameraCom(context).split(";", -1);
        final ArrayList<String> defaultPackages = new ArrayList<>();
        defaultPackages.add(phone[0]);
        defaultPackages.add(message[0]);
        defaultPackages.add(browser[0]);
        defaultPackages.add(camera[0]);
        final ArrayList apps = new ArrayList<>();
        context.getPackageManager();
        Iterator it = defaultPackages.iterator();
        while (it.hasNext()) {
            String pName = (String) it.next();
            try {
                // Only the first resolved activity of a package is used; packages with none are
                // skipped, and any exception or error is printed and the loop moves on.
                List<ResolveInfo> find = AllAppsList.findActivitiesForPackage(context, pName);
                if (find.size() > 0) {
                    ResolveInfo resolveInfo = find.get(0);
                    if ("com.android.chrome".equals(resolveInfo.activityInfo.packageName)) {
                        // Chrome is left out of the preview
                    } else {
                        apps.add(new AppInfo(resolveInfo, state.getIconCache()));
                    }
                } else {
                    continue;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }

        int columns = (int) state.getDynamicGrid().getDeviceProfile().numColumns;
        int rows = (int) state.getDynamicGrid().getDeviceProfile().numRows;

        ArrayList<AppInfo> favoritedApps = LauncherProvider.getFavoritedApps(context, state.getIconCache());
        IconCache iconCache = state.getIconCache();
        ArrayList<ItemInfo> themedApps = new ArrayList<>();
        // An app counts as themed when the theme maps its component string to a non-empty drawable
        // name.
        for (int i = 0; i < favoritedApps.size(); i++) {
            AppInfo appInfo = favoritedApps.get(i);
            if (!TextUtils.isEmpty(iconCache.getThemeUtil().getDrawableName(appInfo.componentName.toString()))) {
                themedApps.add(appInfo);
            }
        }
        // At most two apps with a themed icon are moved to the front
        favoritedApps.removeAll(themedApps);
        // With favorites [X, A, Y, B, C] and themed [A, B, C], removeAll leaves [X, Y] and the
        // loop gives [A, B, X, Y], so C drops out of the preview.
        int min = Math.min(2, themedApps.size());
        int i2 = 0;
        for (int i3 = i2; i3 < min; i3++) {
            favoritedApps.add(i2, (AppInfo) themedApps.get(i3));
            i2++;
        }
        apps.addAll(favoritedApps);

        final ShortcutInfo shortcutInfo = new ShortcutInfo();
        shortcutInfo.title = "Setting";
        shortcutInfo.componentName = new ComponentName("com.model.s10.launcher", "launcher_setting");
        generalShortcutIcon(context, shortcutInfo, state.getIconCache(), R.drawable.launcher_setting);
        // Inserts at index 8, or before the last item when the list is shorter. With 12 items this
        // puts it at index 8; with 5 items it goes at index 4. An empty list gives index 0.
        apps.add(Math.max(Math.min(apps.size() - 1, 8), 0), shortcutInfo);

        ShortcutInfo shortcutInfo2 = new ShortcutInfo();
        shortcutInfo2.title = "Theme";
        shortcutInfo2.componentName = new ComponentName("com.model.s10.launcher", "desktop_theme");
        generalShortcutIcon(context, shortcutInfo2, state.getIconCache(), R.drawable.desktop_theme);
        // Setting is already in the list, so size minus one is at least zero here. With 13 items
        // and Setting at 8, Theme takes index 8 and pushes Setting to 9.
        apps.add(Math.min(apps.size() - 1, 8), shortcutInfo2);

        ShortcutInfo shortcutInfo3 = new ShortcutInfo();
        shortcutInfo3.title = "Toolbox";
        shortcutInfo3.componentName = new ComponentName("com.model.s10.launcher", "ic_tool_box");
        generalShortcutIcon(context, shortcutInfo3, state.getIconCache(), R.drawable.ic_tool_box);
        apps.add(Math.min(apps.size() - 1, 8), shortcutInfo3);

        ShortcutInfo shortcutInfo4 = new ShortcutInfo();
        shortcutInfo4.title = "ThemeIcons";
        shortcutInfo4.componentName = new ComponentName("com.model.s10.launcher", "ic_themed_icon");
        generalShortcutIcon(context, shortcutInfo4, state.getIconCache(), R.drawable.ic_themed_icon);
        // After all four inserts into a list that started with 12 items, indexes 8 to 11 hold
        // ThemeIcons, Toolbox, Theme and Setting.
        apps.add(Math.min(apps.size() - 1, 8), shortcutInfo4);

        // The first row fills the hotseat, the rest go to the workspace above it
        for (int i = 0; i < apps.size(); i++) {
            ItemInfo item = (ItemInfo) apps.get(i);
            // Built-in shortcuts are kept as they are; each app is wrapped in a new ShortcutInfo.
            ItemInfo info = (item instanceof ShortcutInfo) ? (ShortcutInfo) item : new ShortcutInfo((AppInfo) item);
            // The first `columns` items go to the hotseat container. All later items go to
            // the workspace container on screen 1.
            if (i < columns) {
                info.container = LauncherSettings.Favorites.CONTAINER_HOTSEAT;
                info.cellX = i;
                info.cellY = 0;
                // Each hotseat item gets its own screen id, 1000 plus its column.
                info.screenId = 1000 + i;
            } else {
                info.container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
                info.cellX = i % columns;
                // With 4 columns and 6 rows, item 5 lands at cellX 1, cellY 1 + 3 = 4, and item 9
                // at cellX 1, cellY 2 + 3 = 5.
                info.cellY = (i / columns) + (rows - 3);
                info.screenId = 1;
            }
            // Keys are list positions, so ids run from 0 in layout order.
            dataModel.itemsIdMap.put(i, info);
            dataModel.workspaceItems.add(info);
        }
    }

    /**
     * The view is scaled uniformly to fit the host size, pinned at the top-left, then shifted down
     * to center it vertically. A 1080 by 2400 view in a 540 by 1400 host gives scale min(0.5,
     * 0.583) = 0.5 and translationY (1400 - 1200) / 2 = 100.
     */
    public static void renderPreview(PreviewSurfaceRenderer renderer, PreviewContext previewContext, BgDataModel bgDataModel, ArrayMap arrayMap) {
        if (!renderer.mDestroyed) {
            View renderedView = new LauncherPreviewRenderer(previewContext, renderer.mWallpaperColors).getRenderedView(bgDataModel, arrayMap);
            float scale = Math.min(((float) renderer.mWidth) / ((float) renderedView.getMeasuredWidth()), ((float) renderer.mHeight) / ((float) renderedView.getMeasuredHeight()));
            renderedView.setScaleX(scale);
            renderedView.setScaleY(scale);
            renderedView.setPivotX(0.0f);
            renderedView.setPivotY(0.0f);
            renderedView.setTranslationY((((float) renderer.mHeight) - (((float) renderedView.getHeight()) * scale)) / 2.0f);
            // Stored in PopupHelper.previewViews under the host's callback id and given a fixed
            // view id; the broadcast is limited to the preview context's own package.
            PopupHelper.previewViews.put(renderer.mCallbackId, renderedView);
            renderedView.setId(R.id.theme_preview_workspace);
            Intent intent = new Intent("workspace_update_immediately");
            intent.setPackage(previewContext.getPackageName());
            previewContext.sendBroadcast(intent);
        }
    }

    /**
     * The drawable resource is turned into a bitmap and set on the shortcut first; the cache then
     * handles the entry under the shortcut's component, and a non-null icon left in the entry
     * replaces the first one.
     */
    private static void generalShortcutIcon(Context context, ShortcutInfo shortcutInfo, IconCache iconCache, int i) {
        Drawable fullResIcon = iconCache.getFullResIcon(context.getResources(), i);
        IconCache.CacheEntry entry = new IconCache.CacheEntry();
        entry.title = shortcutInfo.title;
        entry.icon = Utilities.createIconBitmap(fullResIcon, context);
        shortcutInfo.mIcon = entry.icon;
        iconCache.iconHandle(shortcutInfo.componentName, entry);
        if (entry.icon != null) {
            shortcutInfo.mIcon = entry.icon;
        }
    }

    /**
     * The flag is set before the cleanups run, so a render still queued on the main executor does
     * nothing.
     */
    @UiThread
    public final void destroy() {
        this.mDestroyed = true;
        this.mOnDestroyCallbacks.executeAllAndDestroy();
    }

    public final IBinder getHostToken() {
        return this.mHostToken;
    }

    /**
     * Needs the view host, so it only works on Android R and later after the constructor has
     * returned normally.
     */
    public final SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return this.mSurfaceControlViewHost.getSurfacePackage();
    }
}
