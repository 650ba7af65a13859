package app.iconshape;

import android.content.ContentResolver;
import android.content.Context;

import app.decorator.IconOptionJsonParser;

/**
 * Where the chosen icon shape is kept: the icon customization store (icon_shape_name and its
 * preview entry), reached through the application's content resolver.
 */
public final class IconShapeStore {
    public final Context context;
    public final ContentResolver resolver;
    public final IconOptionJsonParser store;

    /** Created on the first getInstance call, with the application context. */
    public static IconShapeStore instance;

    public IconShapeStore(Context context, ContentResolver resolver, IconOptionJsonParser store) {
        this.context = context;
        this.resolver = resolver;
        this.store = store;
    }

    public static IconShapeStore getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new IconShapeStore(appContext, appContext.getContentResolver(), new IconOptionJsonParser(appContext, 1));
        }
        return instance;
    }
}
