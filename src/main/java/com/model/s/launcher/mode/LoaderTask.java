/*
 * run works in a fixed order: loadAllApps refills the model's all-apps list first, because
 * readItem, isUninstalledApp and addMissingApps all look apps up there; then loadWorkspace and
 * addMissingApps run under the lock of LauncherModel.sBgDataModel, and copies of its lists, taken
 * under the same lock, go to the main thread for binding. addMissingApps also reads and rewrites
 * the known-apps preference, which keeps an app the user removed from coming back on the next
 * load. The second constructor and loadWorkspace(boolean, boolean) serve a preview, which loads
 * pages and items only.
 */
package com.model.s.launcher.mode;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.model.s.launcher.AppInfo;
import com.model.s.launcher.DeviceProfile;
import com.model.s.launcher.FolderInfo;
import com.model.s.launcher.IconCache;
import com.model.s.launcher.ItemInfo;
import com.model.s.launcher.LauncherAppWidgetInfo;
import com.model.s.launcher.LauncherModel;
import com.model.s.launcher.LauncherSettings.Favorites;
import com.model.s.launcher.LauncherSettings.WorkspaceScreens;
import com.model.s.launcher.ShortcutInfo;
import com.model.s.launcher.compat.LauncherActivityInfoCompat;
import com.model.s.launcher.compat.LauncherAppsCompat;
import com.model.s.launcher.compat.UserHandleCompat;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Runs on the worker thread: lists the launcher apps, reads the pages and items from the
 * database (dropping the icons of uninstalled apps), places every newly installed app (the first ones in the dock on
 * the first start when there is a dock, the rest in the first free cells of the pages), then binds all of it on the
 * main thread.
 */
public class LoaderTask implements Runnable {
    /** The first dock page's id; dock items store 1000 + 100 * page + position as their screen. */
    public static final long HOTSEAT_FIRST_SCREEN = 1000;

    private final LauncherModel mModel;
    private final Context mContext;
    private final IconCache mIconCache;
    private final DeviceProfile mProfile;

    /**
     * Takes context, icon cache and grid from the model's app; mBgDataModel stays null, so this
     * loader writes the shared model.
     */
    public LoaderTask(LauncherModel model) {
        mModel = model;
        mContext = model.getApp().getContext();
        mIconCache = model.getIconCache();
        mProfile = model.getApp().getDynamicGrid().getDeviceProfile();
    }

    @Override
    public void run() {
        loadAllApps();
        BgDataModel data = LauncherModel.sBgDataModel;
        // One lock for load and placement, so a reader that also locks the model never sees it
        // half filled.
        synchronized (data) {
            loadWorkspace(data);
            addMissingApps(data);
        }
        final ArrayList<Long> screens;
        final ArrayList<ItemInfo> items = new ArrayList<>();
        final ArrayList<AppInfo> apps;
        // The lists are copied under the lock; the binding closure holds only these copies, which
        // later changes to the model do not touch.
        synchronized (data) {
            screens = new ArrayList<>(data.workspaceScreens);
            items.addAll(data.workspaceItems);
            items.addAll(data.appWidgets);
            apps = new ArrayList<>(mModel.mBgAllAppsList.data);
        }
        mModel.runOnMainThread(() -> {
            // onLoaded runs even when no callbacks are registered; with none, nothing is bound.
            mModel.onLoaded();
            LauncherModel.Callbacks callbacks = mModel.getCallbacks();
            if (callbacks == null) return;
            // Binding order: pages, then page and dock items with widgets, then the all-apps list.
            callbacks.startBinding();
            callbacks.bindScreens(screens);
            callbacks.bindItems(items);
            callbacks.finishBindingItems();
            callbacks.bindAllApplications(apps);
        });
    }

    private void loadAllApps() {
        List<LauncherActivityInfoCompat> activities =
                LauncherAppsCompat.getInstance(mContext).getActivityList(UserHandleCompat.myUserHandle());
        AllAppsListHolder.fill(mModel, activities, mIconCache, mContext.getPackageName());
    }

    /** Keeps AllAppsList writes in one place. */
    private static final class AllAppsListHolder {
        static void fill(LauncherModel model, List<LauncherActivityInfoCompat> activities, IconCache cache,
                String ownPackage) {
            // Cleared and refilled under the list's own lock, so a reader that locks it sees
            // either the old or the new list.
            synchronized (model.mBgAllAppsList) {
                model.mBgAllAppsList.clear();
                for (LauncherActivityInfoCompat info : activities) {
                    // The launcher does not list itself.
                    if (ownPackage.equals(info.getComponentName().getPackageName())) continue;
                    model.mBgAllAppsList.add(new AppInfo(info, cache));
                }
            }
        }
    }

    private void loadWorkspace(BgDataModel data) {
        // Cleared first so a reload replaces the model rather than adding to it.
        data.clear();
        ContentResolver cr = mContext.getContentResolver();
        // Page ids in their saved rank order.
        try (Cursor c = cr.query(WorkspaceScreens.CONTENT_URI, null, null, null, WorkspaceScreens.SCREEN_RANK)) {
            if (c != null) {
                int idIndex = c.getColumnIndexOrThrow(WorkspaceScreens._ID);
                while (c.moveToNext()) data.workspaceScreens.add(c.getLong(idIndex));
            }
        }
        ArrayList<ShortcutInfo> inFolders = new ArrayList<>();
        ArrayList<Long> uninstalled = new ArrayList<>();
        // Rows come sorted by container, largest first; folder contents are held back and attached
        // only after every row is read, so a folder row may come after its contents.
        try (Cursor c = cr.query(Favorites.CONTENT_URI, null, null, null, Favorites.CONTAINER + " DESC")) {
            // No cursor: the model keeps only the pages read above.
            if (c == null) return;
            while (c.moveToNext()) {
                ItemInfo item = readItem(c);
                if (item == null) continue;
                // Rows of uninstalled apps are only listed here; they are deleted after the cursor
                // is closed.
                if (isUninstalledApp(item)) {
                    uninstalled.add(item.id);
                    continue;
                }
                if (item.container >= 0 && item instanceof ShortcutInfo) {
                    inFolders.add((ShortcutInfo) item);
                    data.itemsIdMap.put(item.id, item);
                } else {
                    data.addItem(item);
                }
                // A desktop item on a page missing from the screens table adds that page at the
                // end, so the item still has a page.
                if (item.container == Favorites.CONTAINER_DESKTOP && !data.workspaceScreens.contains(item.screenId)) {
                    data.workspaceScreens.add(item.screenId);
                }
            }
        }
        // Example: ranks 2, 0, 1 are attached as 0, 1, 2.
        inFolders.sort((a, b) -> a.rank - b.rank); // the order the user gave each folder
        for (ShortcutInfo info : inFolders) {
            // A folder id with no folder loaded leaves the item in itemsIdMap but in no folder.
            FolderInfo folder = data.folders.get(info.container);
            if (folder != null) folder.contents.add(info);
        }
        for (long id : uninstalled) {
            data.itemsIdMap.remove(id);
            // Each row is deleted through its own id's URI.
            cr.delete(Favorites.getContentUri(id), null, null);
        }
    }

    /** An app icon whose package is no longer installed; its row is deleted. */
    private boolean isUninstalledApp(ItemInfo item) {
        // Only application icons with a component are checked; shortcuts and other items are kept.
        if (item.itemType != Favorites.ITEM_TYPE_APPLICATION || item.componentName == null) return false;
        // Found among the launcher apps means installed; otherwise the package manager decides, so
        // an installed package without a launcher activity keeps its icon.
        if (mModel.mBgAllAppsList.findActivity(item.componentName) != null) return false;
        try {
            mContext.getPackageManager().getPackageInfo(item.componentName.getPackageName(), 0);
            return false;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Returns null, and the row is skipped, for an unknown item type or an intent that does not
     * parse.
     */
    private ItemInfo readItem(Cursor c) {
        int itemType = c.getInt(c.getColumnIndexOrThrow(Favorites.ITEM_TYPE));
        ItemInfo item;
        switch (itemType) {
            case Favorites.ITEM_TYPE_APPLICATION:
            case Favorites.ITEM_TYPE_SHORTCUT: {
                ShortcutInfo info = new ShortcutInfo();
                String uri = c.getString(c.getColumnIndexOrThrow(Favorites.INTENT));
                try {
                    // A missing intent is allowed and leaves the item without a component.
                    info.intent = uri == null ? null : Intent.parseUri(uri, 0);
                } catch (URISyntaxException e) {
                    return null;
                }
                info.componentName = info.intent == null ? null : info.intent.getComponent();
                info.title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
                byte[] png = c.getBlob(c.getColumnIndexOrThrow(Favorites.ICON));
                // A stored icon marks the item custom, which keeps the all-apps title and icon
                // below from replacing it.
                if (png != null) {
                    info.mIcon = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
                    info.customIcon = true;
                }
                if (info.componentName != null && !info.customIcon) {
                    AppInfo app = mModel.mBgAllAppsList.findActivity(info.componentName);
                    if (app != null) {
                        info.title = app.title;
                        info.mIcon = app.iconBitmap;
                    }
                }
                // Still no icon (no stored blob and the app not listed): take it from the icon
                // cache.
                if (info.mIcon == null) info.getIcon(mIconCache);
                item = info;
                break;
            }
            case Favorites.ITEM_TYPE_FOLDER:
            case -4: { // the private folder (Launcher.onEditModeFolderResult)
                FolderInfo info = new FolderInfo();
                info.title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
                item = info;
                break;
            }
            case Favorites.ITEM_TYPE_APPWIDGET:
            case Favorites.ITEM_TYPE_KK_WIDGET: {
                int widgetId = c.getInt(c.getColumnIndexOrThrow(Favorites.APPWIDGET_ID));
                LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(widgetId, itemType);
                String provider = c.getString(c.getColumnIndexOrThrow(Favorites.APPWIDGET_PROVIDER));
                // unflattenFromString gives null for a string it cannot parse.
                info.providerName = provider == null ? null : ComponentName.unflattenFromString(provider);
                item = info;
                break;
            }
            default:
                return null;
        }
        // Columns shared by every type; getColumnIndexOrThrow throws if the table lacks one.
        item.id = c.getLong(c.getColumnIndexOrThrow(Favorites._ID));
        item.itemType = itemType;
        item.container = c.getLong(c.getColumnIndexOrThrow(Favorites.CONTAINER));
        item.screenId = c.getLong(c.getColumnIndexOrThrow(Favorites.SCREEN));
        item.cellX = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLX));
        item.cellY = c.getInt(c.getColumnIndexOrThrow(Favorites.CELLY));
        item.spanX = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANX));
        item.spanY = c.getInt(c.getColumnIndexOrThrow(Favorites.SPANY));
        item.rank = c.getInt(c.getColumnIndexOrThrow(Favorites.RANK));
        return item;
    }

    /** Default preference: the launcher apps that the last load saw (flattened components). */
    static final String PREF_KNOWN_APPS = "pref_known_apps";

    /** Gives every newly installed launcher app that is on no page, in no folder and not in the dock a place. */
    private void addMissingApps(BgDataModel data) {
        // Components already placed anywhere, folder contents included, since itemsIdMap holds
        // every item.
        HashSet<ComponentName> present = new HashSet<>();
        for (int i = 0; i < data.itemsIdMap.size(); i++) {
            ItemInfo item = data.itemsIdMap.valueAt(i);
            if (item instanceof ShortcutInfo && item.componentName != null) present.add(item.componentName);
        }
        ArrayList<AppInfo> missing = new ArrayList<>();
        // Apps that an earlier load saw were placed then; one that is gone from the home screen now was removed by the user.
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(mContext);
        // Empty on the first load, so then every launcher app counts as new.
        java.util.Set<String> known = prefs.getStringSet(PREF_KNOWN_APPS, new HashSet<>());
        HashSet<String> installed = new HashSet<>();
        synchronized (mModel.mBgAllAppsList) {
            for (AppInfo app : mModel.mBgAllAppsList.data) {
                installed.add(app.componentName.flattenToString());
                // Missing means neither placed now nor seen by an earlier load.
                if (!present.contains(app.componentName) && !known.contains(app.componentName.flattenToString())) missing.add(app);
            }
        }
        // Saved before placing, as the apps installed now, so an app that was uninstalled and
        // comes back counts as new again.
        prefs.edit().putStringSet(PREF_KNOWN_APPS, installed).apply();
        if (missing.isEmpty()) return;
        // No item read from the database means a first start.
        boolean firstRun = data.itemsIdMap.size() == 0;
        int next = 0;
        LauncherModel.Callbacks callbacks = mModel.getCallbacks();
        // Example: 5 missing apps and a 4-icon dock: apps 0 to 3 go to the dock with screens 1000
        // to 1003, and app 4 goes to the pages.
        if (firstRun && callbacks != null && callbacks.hasHotseat()) {
            for (; next < missing.size() && next < mProfile.numHotseatIcons; next++) {
                ShortcutInfo info = missing.get(next).makeShortcut();
                LauncherModel.addItemToDatabase(mContext, info, Favorites.CONTAINER_HOTSEAT,
                        HOTSEAT_FIRST_SCREEN + next, next, 0);
            }
        }
        int cols = mProfile.numColumns;
        int rows = mProfile.numRows;
        boolean screensChanged = false;
        int pageIndex = 0;
        // Pages are tried in order; past the last one a new page is appended.
        while (next < missing.size()) {
            if (pageIndex >= data.workspaceScreens.size()) {
                long newId = 1;
                // The new id is one more than the largest, at least 1: ids [1, 5] give 6, no pages
                // give 1.
                for (long id : data.workspaceScreens) newId = Math.max(newId, id + 1);
                data.workspaceScreens.add(newId);
                screensChanged = true;
            }
            long screenId = data.workspaceScreens.get(pageIndex);
            // Rebuilt for each page from the model's desktop items and widgets; cells filled in
            // this pass are marked as they go.
            boolean[][] occupied = new boolean[cols][rows];
            for (ItemInfo item : data.workspaceItems) markOccupied(occupied, item, screenId);
            for (ItemInfo item : data.appWidgets) markOccupied(occupied, item, screenId);
            // Row by row, left to right: on an empty 4-column page the first five apps are passed
            // cells (0,0) to (3,0), then (0,1).
            for (int y = 0; y < rows && next < missing.size(); y++) {
                for (int x = 0; x < cols && next < missing.size(); x++) {
                    if (occupied[x][y]) continue;
                    ShortcutInfo info = missing.get(next++).makeShortcut();
                    LauncherModel.addItemToDatabase(mContext, info, Favorites.CONTAINER_DESKTOP, screenId, x, y);
                    occupied[x][y] = true;
                }
            }
            pageIndex++;
        }
        if (screensChanged) {
            // Pages added here are saved in their new order.
            LauncherModel.updateWorkspaceScreenOrder(mContext, new ArrayList<>(data.workspaceScreens));
        }
    }

    private static void markOccupied(boolean[][] occupied, ItemInfo item, long screenId) {
        if (item.container != Favorites.CONTAINER_DESKTOP || item.screenId != screenId) return;
        for (int x = item.cellX; x < item.cellX + item.spanX; x++) {
            for (int y = item.cellY; y < item.cellY + item.spanY; y++) {
                // Cells outside the grid are ignored, e.g. the part of an item whose span runs
                // past the last column.
                if (x >= 0 && y >= 0 && x < occupied.length && y < occupied[0].length) occupied[x][y] = true;
            }
        }
    }

    /** The model a launcher preview loads into (null for the launcher's own loader, which uses LauncherModel.sBgDataModel). */
    public BgDataModel mBgDataModel;
    /** The widget providers by component that a preview's widgets are drawn with; nothing fills it. */
    public final androidx.collection.ArrayMap mWidgetProvidersMap = new androidx.collection.ArrayMap();

    /**
     * The loader of a launcher preview (PreviewSurfaceRenderer): the state's model, icon cache and
     * grid, loading into dataModel. The apps list, and what the last two arguments are, no file
     * tells; the only call passes null for all three, and they are not used.
     */
    public LoaderTask(com.model.s.launcher.LauncherAppState app, com.model.s.launcher.AllAppsList allApps,
            BgDataModel dataModel, Object delegate, Object results) {
        mModel = app.getModel();
        mContext = app.getContext();
        mIconCache = app.getIconCache();
        mProfile = app.getDynamicGrid().getDeviceProfile();
        mBgDataModel = dataModel;
    }

    /** Reads the pages and items into mBgDataModel; what the two flags choose no file tells, so they are not used. */
    public void loadWorkspace(boolean flag1, boolean flag2) {
        // Falls back to the shared model when no preview model was given.
        BgDataModel data = mBgDataModel != null ? mBgDataModel : LauncherModel.sBgDataModel;
        synchronized (data) {
            // Unlike run, this does not refill the all-apps list, so app lookups use whatever it
            // holds.
            loadWorkspace(data);
        }
    }
}
