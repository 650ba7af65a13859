package com.android.billingclient.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * The launcher's T9 search table (not part of the billing library despite the package):
 * transform_appname_to_num holds, for each app, its title, its package and the title spelled in
 * phone-keypad digits (appnamenum), which T9SearchLoader matches by prefix. b(context) gives the
 * single helper, also kept in d.
 */
public final class c0_2 extends SQLiteOpenHelper {
    public static final String TABLE = "transform_appname_to_num";
    public static c0_2 d;
    private final Context appContext;

    private c0_2(Context context) {
        super(context, "t9_search.db", null, 1);
        appContext = context;
    }

    public static synchronized c0_2 b(Context context) {
        Context app = context.getApplicationContext();
        if (d == null || d.appContext != app) {
            d = new c0_2(app);
        }
        return d;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, appname TEXT, packagename TEXT, appnamenum TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The title in keypad digits: a-c 2, d-f 3, g-i 4, j-l 5, m-o 6, p-s 7, t-v 8, w-z 9; digits
     * stay; every other character is left out. "Maps 2" gives "62772".
     */
    public static String toKeypadDigits(CharSequence title) {
        StringBuilder sb = new StringBuilder();
        if (title == null) {
            return "";
        }
        String keys = "22233344455566677778889999";
        for (char c : title.toString().toLowerCase(Locale.ROOT).toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                sb.append(keys.charAt(c - 'a'));
            } else if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Replaces the whole table with the given apps (titles and package names, index by index). */
    public synchronized void replaceApps(CharSequence[] titles, String[] packageNames) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            for (int i = 0; i < titles.length; i++) {
                ContentValues values = new ContentValues();
                values.put("appname", titles[i] == null ? "" : titles[i].toString());
                values.put("packagename", packageNames[i]);
                values.put("appnamenum", toKeypadDigits(titles[i]));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
