/*
 * Loads, on a background thread, the apps whose appnamenum column starts with the digits in
 * mQuery. It queries the transform_appname_to_num table while holding the lock of the object
 * returned by c0_2.b, then matches each row's packagename against the model's all-apps list and
 * returns every AppInfo with that package. The owner must set mContext and mQuery before loading,
 * since the constructor sets neither.
 */
package com.model.s.launcher;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

final class T9SearchLoader
        extends AsyncTaskLoader {
    Context mContext;
    String mQuery;

    public T9SearchLoader(Context context) {
        super(context);

    }

    @Override
    public final void deliverResult(Object result) {
        super.deliverResult((ArrayList<AppInfo>) result);
    }

    @Override
    public final Object loadInBackground() {
        ArrayList apps = new ArrayList();
        apps.clear();
        // A null or empty query skips the database and yields an empty list.
        if (mQuery != null && !"".equals(mQuery)) {
            com.android.billingclient.api.c0_2 dbHelper = com.android.billingclient.api.c0_2.b(mContext);
            String query = mQuery;
            Cursor cursor = null;
            synchronized (dbHelper) {
                try {
                    SQLiteDatabase database = com.android.billingclient.api.c0_2.d.getReadableDatabase();
                    // Example: mQuery "72" becomes the pattern "72%", matching distinct rows whose
                    // appnamenum begins with 72.
                    String selection = "appnamenum LIKE ?";
                    String[] columns = new String[2];
                    columns[0] = "appname";
                    columns[1] = "packagename";
                    cursor = database.query(true, "transform_appname_to_num", columns, selection,
                            new String[]{query + "%"}, null, null, null, null);
                } catch (Exception e) {
                    // A failed query leaves the result empty.
                }
            }
            // Rows are read outside the lock; the loop ends once moveToNext fails, which also
            // closes the cursor.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (cursor != null) {
                    String packageName = cursor.getString(cursor.getColumnIndex("packagename"));
                    for (int i = 0; i < LauncherAppState.getInstance(mContext).getModel().mBgAllAppsList.data.size(); i++) {
                        if (packageName.equals(((ItemInfo) LauncherAppState.getInstance(mContext).getModel().mBgAllAppsList.data.get(i)).componentName.getPackageName())) {
                            // A package with several entries in the all-apps list adds each of
                            // them.
                            apps.add(LauncherAppState.getInstance(mContext).getModel().mBgAllAppsList.data.get(i));
                        }
                    }
                    if (!cursor.moveToNext()) {
                        cursor.close();
                        cursor = null;
                    }
                }
            }
            // Still open only when the query returned no rows.
            if (cursor != null) {
                cursor.close();
            }
        }
        return apps;
    }

    @Override
    public final boolean onCancelLoad() {
        return super.onCancelLoad();
    }

    @Override
    public final Object onLoadInBackground() {
        return (ArrayList) super.onLoadInBackground();
    }

    @Override
    public final void onReset() {
        super.onReset();
    }

    @Override
    public final void onStartLoading() {
        // True on the first start, because onCreateLoader marks the content changed, so that start
        // forces a load.
        if (takeContentChanged()) {
            forceLoad();
        }
        super.onStartLoading();
    }

    @Override
    public final void onStopLoading() {
        super.onStopLoading();
        // Stopping cancels any load in progress.
        cancelLoad();
    }
}
