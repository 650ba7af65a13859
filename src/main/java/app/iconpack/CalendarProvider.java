package app.iconpack;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/** The calendar widget's event query: a content query whose selection, arguments and order come in the bundle. */
public final class CalendarProvider {
    private CalendarProvider() {
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }
}
