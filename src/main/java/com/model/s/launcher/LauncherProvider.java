/*
 * A ContentProvider over a SQLite file with two tables, favorites and workspaceScreens, reached
 * through uris that name one table and may add a row id. It also hands out ids. Each time the
 * database opens, nextNewItemId and mMaxScreenId are reset from the tables' highest _id. After
 * that they only advance, under the provider's lock, through generateNewItemId,
 * generateNewScreenId and insert. onCreate registers the instance with LauncherAppState, so
 * LauncherModel.addItemToDatabase can take item ids from it. The static getFavoritedApps reads the
 * app rows back through the resolver and matches them against the installed activities.
 */
package com.model.s.launcher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen database: table favorites (every item with its container, page and cell) and
 * table workspaceScreens (the pages in order). Uris are content://AUTHORITY/table[/id].
 */
public class LauncherProvider extends ContentProvider {
    static final String DATABASE_NAME = "launcher.db";
    static final int DATABASE_VERSION = 1;

    /** Apps that the "common apps" folder offers, filled by the loader. */
    public static ArrayList<ComponentName> mCommonFavorite = new ArrayList<>();

    /**
     * The helper opens the file lazily on the first get…Database call, and again after
     * closeDatabase. Each open runs onOpen, which resets both id counters.
     */
    private DatabaseHelper mOpenHelper;
    /** The id that the next new item gets. */
    public long nextNewItemId = 1;
    /**
     * Highest page id known so far; a new page gets one more than this.
     */
    private long mMaxScreenId = 0;

    @Override
    public boolean onCreate() {
        mOpenHelper = new DatabaseHelper(getContext());
        // Until this runs, LauncherModel.addItemToDatabase finds no provider and keeps the item's
        // existing id.
        LauncherAppState.setLauncherProvider(this);
        return true;
    }

    private void initIds(SQLiteDatabase db) {
        // The next item id is one past the highest stored one: a highest _id of 41 gives 42. An
        // empty table gives MAX(_id) NULL, which is read as 0, so numbering starts at 1.
        nextNewItemId = maxId(db, LauncherSettings.Favorites.TABLE_NAME) + 1;
        mMaxScreenId = maxId(db, LauncherSettings.WorkspaceScreens.TABLE_NAME);
    }

    private static long maxId(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT MAX(_id) FROM " + table, null)) {
            // An aggregate query always returns exactly one row, so the 0 branch is only a guard.
            return c.moveToNext() ? c.getLong(0) : 0;
        }
    }

    /** Lets go of the database (its files are about to be replaced); the next use opens it again. */
    public synchronized void closeDatabase() {
        mOpenHelper.close();
    }

    public synchronized long generateNewItemId() {
        // Forces the database open first, so that onOpen's initIds has already set the counter.
        // Without this call, an id handed out here could be issued again after a later first open
        // reset the counter from the table.
        mOpenHelper.getWritableDatabase();
        // Post-increment returns the current value and then advances it: 42 is returned and 43 is
        // next.
        return nextNewItemId++;
    }

    public synchronized long generateNewScreenId() {
        mOpenHelper.getWritableDatabase();
        // Pre-increment: with 5 as the highest page id, the new page gets 6, and 6 becomes the
        // highest.
        return ++mMaxScreenId;
    }

    /**
     * Only the first path segment is used as the table name. Any name other than the two tables
     * throws, so a caller cannot reach an arbitrary table.
     */
    private static String tableOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) throw new IllegalArgumentException("Invalid URI: " + uri);
        String table = segments.get(0);
        if (!LauncherSettings.Favorites.TABLE_NAME.equals(table)
                && !LauncherSettings.WorkspaceScreens.TABLE_NAME.equals(table)) {
            throw new IllegalArgumentException("Unknown table: " + uri);
        }
        return table;
    }

    /** For content://.../table/id, the selection becomes "_id=?" with the id as its argument. */
    private static String[] withId(Uri uri, String where, String[] args, String[] outWhere) {
        // A uri without an id segment leaves the caller's selection and arguments unchanged.
        if (uri.getPathSegments().size() < 2) {
            outWhere[0] = where;
            return args;
        }
        // parseId reads the last path segment as a number; a segment that is not a number makes it
        // throw NumberFormatException.
        long id = ContentUris.parseId(uri);
        // The id comes first because its placeholder is first. For …/favorites/7 with selection
        // "container=?" and args ["-100"], the result is "_id=? AND (container=?)" with args ["7",
        // "-100"].
        outWhere[0] = TextUtils.isEmpty(where) ? "_id=?" : "_id=? AND (" + where + ")";
        int n = args == null ? 0 : args.length;
        String[] all = new String[n + 1];
        all[0] = String.valueOf(id);
        if (n > 0) System.arraycopy(args, 0, all, 1, n);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] where = new String[1];
        String[] args = withId(uri, selection, selectionArgs, where);
        Cursor c = mOpenHelper.getReadableDatabase().query(tableOf(uri), projection, where[0], args, null, null, sortOrder);
        // Observers registered on this uri are told when notifyChange later reports it, so loaders
        // can refresh.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        String table = tableOf(uri);
        // For example, …/favorites gives "vnd.android.cursor.dir/favorites" and …/favorites/7
        // gives "vnd.android.cursor.item/favorites".
        return (uri.getPathSegments().size() < 2 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + table;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = tableOf(uri);
        // Works on a copy, so adding _id does not change the caller's ContentValues.
        ContentValues v = new ContentValues(values);
        synchronized (this) {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase();
            if (!v.containsKey("_id")) {
                // A row sent without an id gets the next counter value: the next item id for
                // favorites, or one past the highest page id for pages.
                v.put("_id", LauncherSettings.Favorites.TABLE_NAME.equals(table) ? nextNewItemId : mMaxScreenId + 1);
            }
            long id = db.insert(table, null, v);
            // SQLiteDatabase.insert returns -1 on failure; the caller then gets null and no
            // notification is sent.
            if (id < 0) return null;
            if (LauncherSettings.Favorites.TABLE_NAME.equals(table)) {
                // An explicitly given id also moves the counter: inserting _id 100 makes the next
                // generated id at least 101, so later generated ids land after it.
                nextNewItemId = Math.max(nextNewItemId, id + 1);
            } else {
                mMaxScreenId = Math.max(mMaxScreenId, id);
            }
            notifyChange(uri);
            // The returned uri is rebuilt from the table name, so query parameters such as the
            // notify flag are not carried over.
            return ContentUris.withAppendedId(Uri.parse("content://" + LauncherSettings.AUTHORITY + "/" + table), id);
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int n = 0;
        for (ContentValues v : values) {
            // Each row goes in with notify=false, so observers get one notification for the batch
            // instead of one per row. Each insert takes the lock separately.
            if (insert(uri.buildUpon().appendQueryParameter(LauncherSettings.PARAMETER_NOTIFY, "false").build(), v) != null) n++;
        }
        // Sent even when no row went in.
        notifyChange(uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] where = new String[1];
        String[] args = withId(uri, selection, selectionArgs, where);
        int n = mOpenHelper.getWritableDatabase().delete(tableOf(uri), where[0], args);
        // Observers are told only when a row actually changed; the same holds for update.
        if (n > 0) notifyChange(uri);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] where = new String[1];
        String[] args = withId(uri, selection, selectionArgs, where);
        int n = mOpenHelper.getWritableDatabase().update(tableOf(uri), values, where[0], args);
        if (n > 0) notifyChange(uri);
        return n;
    }

    private void notifyChange(Uri uri) {
        // Notification is on by default; only an explicit notify=false in the uri turns it off.
        if (!"false".equals(uri.getQueryParameter(LauncherSettings.PARAMETER_NOTIFY))) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    private class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Rows that leave rank, appWidgetId or modified unset get 0, -1 and 0.
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, "
                    + "container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, "
                    + "spanY INTEGER, rank INTEGER NOT NULL DEFAULT 0, itemType INTEGER, "
                    + "appWidgetId INTEGER NOT NULL DEFAULT -1, appWidgetProvider TEXT, icon BLOB, "
                    + "modified INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE workspaceScreens (_id INTEGER PRIMARY KEY, screenRank INTEGER, "
                    + "modified INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Because onOpen runs on every open, the counters follow whatever file is in place at
            // that moment, for example one copied in after closeDatabase.
            initIds(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    // --- ids of the items that the default layout places ----------------------------------------

    /** Item ids of the default layout's widgets and system folder; -1 while there is none. */
    public static long COMPOSE_WIDGET_ID = -1;
    public static long OS_WEATHER_WIDGET_ID = -1;
    public static long XDROID_COMPOSE_MD_WIDGET_ID_4x2 = -1;
    public static long XDROID_COMPOSE_MD_WIDGET_ID_2x2 = -1;
    public static long S_SYSTEM_FOLDER_ID = -1;

    /**
     * The installed apps that stand on the home screen or the dock, in the order of their rows,
     * each once.
     */
    public static ArrayList<AppInfo> getFavoritedApps(Context context, IconCache iconCache) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        ArrayList<ComponentName> placed = new ArrayList<>();
        // Only rows of the application item type are read, in _id order, so the result follows the
        // order in which the rows were stored.
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites.INTENT}, LauncherSettings.Favorites.ITEM_TYPE + "=?",
                new String[]{String.valueOf(LauncherSettings.Favorites.ITEM_TYPE_APPLICATION)}, "_id")) {
            // ContentResolver.query may return null, for example when the provider cannot be
            // reached; the loop then yields nothing.
            while (c != null && c.moveToNext()) {
                try {
                    ComponentName cn = android.content.Intent.parseUri(c.getString(0), 0).getComponent();
                    // The same app placed twice (say on a page and in the dock) is kept once, at
                    // its first position.
                    if (cn != null && !placed.contains(cn)) placed.add(cn);
                } catch (Exception ignored) {
                    // a row without a parsable intent names no app
                }
            }
        }
        List<com.model.s.launcher.compat.LauncherActivityInfoCompat> installed =
                com.model.s.launcher.compat.LauncherAppsCompat.getInstance(context)
                        .getActivityList(com.model.s.launcher.compat.UserHandleCompat.myUserHandle());
        // The outer loop keeps the row order. A placed component that no installed activity of the
        // current user matches is dropped.
        for (ComponentName cn : placed) {
            for (com.model.s.launcher.compat.LauncherActivityInfoCompat info : installed) {
                if (cn.equals(info.getComponentName())) {
                    apps.add(new AppInfo(info, iconCache));
                    break;
                }
            }
        }
        return apps;
    }
}
