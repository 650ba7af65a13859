package app.collections;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Collection;

/** Collection check of the wallpaper picker and the search page's web-site opener. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** Opens the address in the browser that the user picked for web links. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
