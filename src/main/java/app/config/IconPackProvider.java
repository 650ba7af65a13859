package app.config;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

import app.decorator.IconOptionJsonParser;

/**
 * The client side of the launcher's icon customization store (IconOptionsProvider): builds the
 * content URI of each stored entry, e.g. content://<package>.customization/icon_back_name.
 */
public final class IconPackProvider {
    public final Context context;
    public final String authority;
    public ArrayList iconBacks;

    public IconPackProvider(Context context) {
        this.context = context;
        this.authority = IconOptionsProvider.authority(context);
    }

    public Uri getUri(String name) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(name).build();
    }

    public Uri buildUri(String name) {
        return getUri(name);
    }

    /** The icon backs stored as JSON under icon_back_name; an unreadable value gives an empty list. */
    public static ArrayList parseIconBacks(String json) {
        return IconOptionJsonParser.parseBackOptions(json);
    }
}
