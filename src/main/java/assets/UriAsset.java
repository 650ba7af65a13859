/*
 * Supplies WidgetBackground's decoding with an image stream opened from a uri through the content
 * resolver.
 */
package assets;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** An image behind a content (or file) uri. */
public class UriAsset extends WidgetBackground {
    public final Context context;
    public final Uri uri;

    public UriAsset(Context context, Uri uri) {
        // Prefers the application context so that a held asset does not keep an activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.uri = uri;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        return context.getContentResolver().openInputStream(uri);
    }
}
