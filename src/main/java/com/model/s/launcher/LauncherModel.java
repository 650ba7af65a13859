package com.model.s.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.model.s.launcher.mode.BgDataModel;
import com.model.s.launcher.mode.LoaderTask;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the home screen from LauncherProvider and the package manager (on a worker thread) and
 * hands it to the Launcher; writes item changes to the database.
 */
public class LauncherModel {
    /** What the Launcher shows of the model. Calls come on the main thread. */
    public interface Callbacks {
        void startBinding();

        void bindScreens(ArrayList<Long> orderedScreenIds);

        void bindItems(List<ItemInfo> items);

        void finishBindingItems();

        void bindAllApplications(ArrayList<AppInfo> apps);

        /** Whether a dock is shown; without one, the first start puts every app on the pages. */
        boolean hasHotseat();
    }

    /** Picks items, e.g. to find those of a package; parent is the folder holding info, if any. */
    public interface ItemInfoFilter {
        boolean filterItem(FolderInfo parent, ItemInfo info, ComponentName cn);
    }

    public static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    public static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /** The items the loader read; changed only together with the database. */
    public static final BgDataModel sBgDataModel = new BgDataModel();
    /** Components of the common apps that are installed (see LauncherLoadRunnable). */
    public static final ArrayList<ComponentName> sCommonAppsCN = new ArrayList<>();

    private final LauncherAppState mApp;
    private final IconCache mIconCache;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    private WeakReference<Callbacks> mCallbacks;
    private boolean mLoaded;

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
    }

    public void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
    }

    public Callbacks getCallbacks() {
        return mCallbacks == null ? null : mCallbacks.get();
    }

    public LauncherAppState getApp() {
        return mApp;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Reads everything again on the worker thread, then binds it on the main thread. */
    public void startLoader() {
        mLoaded = false;
        sWorker.post(new LoaderTask(this));
    }

    public void onLoaded() {
        mLoaded = true;
    }

    public void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    /** Checks that every launcher app is on the home screen, adding those that are missing. */
    public void verityApplication() {
        startLoader();
    }

    // --- database writes -------------------------------------------------------------------

    private static ContentResolver resolver(Context context) {
        return context.getContentResolver();
    }

    /** Gives the item a new id and place, stores it and adds it to sBgDataModel. */
    public static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId,
            int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = screenId;
        LauncherProvider provider = LauncherAppState.getLauncherProvider();
        item.id = provider != null ? provider.generateNewItemId() : item.id;
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites._ID, item.id);
        resolver(context).insert(LauncherSettings.Favorites.CONTENT_URI, values);
        sBgDataModel.addItem(item);
    }

    public static void addOrMoveItemInDatabase(Context context, ItemInfo item, long container, long screenId,
            int cellX, int cellY) {
        if (item.container == ItemInfo.NO_ID || item.id == ItemInfo.NO_ID) {
            addItemToDatabase(context, item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(context, item, container, screenId, cellX, cellY);
        }
    }

    public static void moveItemInDatabase(Context context, ItemInfo item, long container, long screenId,
            int cellX, int cellY) {
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = screenId;
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.CONTAINER, item.container);
        values.put(LauncherSettings.Favorites.CELLX, item.cellX);
        values.put(LauncherSettings.Favorites.CELLY, item.cellY);
        values.put(LauncherSettings.Favorites.RANK, item.rank);
        values.put(LauncherSettings.Favorites.SCREEN, item.screenId);
        updateItemInDatabaseHelper(context, values, item);
    }

    public static void modifyItemInDatabase(Context context, ItemInfo item, long container, long screenId,
            int cellX, int cellY, int spanX, int spanY) {
        item.spanX = spanX;
        item.spanY = spanY;
        item.container = container;
        item.cellX = cellX;
        item.cellY = cellY;
        item.screenId = screenId;
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites.CONTAINER, item.container);
        values.put(LauncherSettings.Favorites.CELLX, item.cellX);
        values.put(LauncherSettings.Favorites.CELLY, item.cellY);
        values.put(LauncherSettings.Favorites.SPANX, item.spanX);
        values.put(LauncherSettings.Favorites.SPANY, item.spanY);
        values.put(LauncherSettings.Favorites.SCREEN, item.screenId);
        updateItemInDatabaseHelper(context, values, item);
    }

    public static void updateItemInDatabase(Context context, ItemInfo item) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(values);
        updateItemInDatabaseHelper(context, values, item);
    }

    private static void updateItemInDatabaseHelper(Context context, ContentValues values, ItemInfo item) {
        item.requiresDbUpdate = false;
        resolver(context).update(LauncherSettings.Favorites.getContentUri(item.id), values, null, null);
        sBgDataModel.updateItem(item);
    }

    /** Deletes the item; a folder's contents go with it. */
    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        if (item instanceof FolderInfo) {
            deleteFolderContentsFromDatabase(context, (FolderInfo) item);
            return;
        }
        resolver(context).delete(LauncherSettings.Favorites.getContentUri(item.id), null, null);
        sBgDataModel.removeItem(item);
    }

    public static void deleteFolderContentsFromDatabase(Context context, FolderInfo info) {
        ContentResolver cr = resolver(context);
        cr.delete(LauncherSettings.Favorites.getContentUri(info.id), null, null);
        cr.delete(LauncherSettings.Favorites.CONTENT_URI, LauncherSettings.Favorites.CONTAINER + "=?",
                new String[]{String.valueOf(info.id)});
        sBgDataModel.removeItem(info);
        for (ShortcutInfo child : info.contents) {
            sBgDataModel.removeItem(child);
        }
    }

    /** Stores the page order: one row per page, its rank being its place in the list. */
    public static void updateWorkspaceScreenOrder(Context context, List<Long> screens) {
        ContentResolver cr = resolver(context);
        cr.delete(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null);
        ContentValues[] values = new ContentValues[screens.size()];
        for (int i = 0; i < screens.size(); i++) {
            values[i] = new ContentValues();
            values[i].put(LauncherSettings.WorkspaceScreens._ID, screens.get(i));
            values[i].put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, i);
        }
        cr.bulkInsert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
        synchronized (sBgDataModel) {
            sBgDataModel.workspaceScreens.clear();
            sBgDataModel.workspaceScreens.addAll(screens);
        }
    }

    /** Orders items by title as the user's language sorts them, then by component. */
    public static Comparator<ItemInfo> getAppNameComparator() {
        final Collator collator = Collator.getInstance();
        return (a, b) -> {
            String ta = a.title == null ? "" : a.title.toString().trim();
            String tb = b.title == null ? "" : b.title.toString().trim();
            int result = collator.compare(ta, tb);
            if (result == 0 && a.componentName != null && b.componentName != null) {
                result = a.componentName.compareTo(b.componentName);
            }
            return result;
        };
    }
}
