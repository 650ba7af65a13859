package app.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The launcher's store of the chosen icon customizations (icon_back_name, icon_mask_name,
 * icon_decorator_name, icon_shape_name, icon_stroke_name and their _preview entries), which the
 * choosers write and the icon code reads through IconPackProvider's URIs. Each entry is one
 * string in column "name"; an update stores values' "name" (the colour choice, color_cfg and
 * color_cfg_preview, comes as "string_value") under the URI's last path segment.
 */
public class IconOptionsProvider extends ContentProvider {
    static final String PREFS = "icon_customization";

    public static String authority(Context context) {
        return context.getPackageName() + ".customization";
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"name"});
        String key = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(key) && prefs().contains(key)) {
            cursor.addRow(new Object[]{prefs().getString(key, null)});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String key = uri.getLastPathSegment();
        String column = values != null && values.containsKey("string_value") ? "string_value" : "name";
        if (TextUtils.isEmpty(key) || values == null || !values.containsKey(column)) return 0;
        prefs().edit().putString(key, values.getAsString(column)).apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return update(uri, values, null, null) == 1 ? uri : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = uri.getLastPathSegment();
        if (TextUtils.isEmpty(key) || !prefs().contains(key)) return 0;
        prefs().edit().remove(key).apply();
        return 1;
    }
}
