package com.model.s.launcher.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The drawer's own order of apps (sort mode 3), kept in a small database: one row per app with its
 * component and its position. The reorder screen inserts the apps it placed for the first time and
 * updates the ones that moved.
 */
public class DrawerResortManager extends SQLiteOpenHelper {
    static final String DB_NAME = "drawer_resort.db";
    static final String TABLE = "sort_apps";
    static final String COLUMN_COMPONENT = "component_name";
    static final String COLUMN_POSITION = "position";

    private static DrawerResortManager sInstance;

    private DrawerResortManager(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized DrawerResortManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DrawerResortManager(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_COMPONENT
                + " TEXT PRIMARY KEY, " + COLUMN_POSITION + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores an app's position; an app already stored gets the new position. */
    public void insert(DrawerResortManager$SortApps apps) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_COMPONENT, apps.componentName);
        values.put(COLUMN_POSITION, apps.position);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Moves a stored app to its new position. */
    public void update(DrawerResortManager$SortApps apps) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_POSITION, apps.position);
        getWritableDatabase().update(TABLE, values, COLUMN_COMPONENT + " = ?", new String[]{apps.componentName});
    }
}
