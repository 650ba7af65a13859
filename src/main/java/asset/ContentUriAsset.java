package asset;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;

import assets.UriAsset;
import assets.WidgetBackground;

/** An image behind a content uri, decoded on the stream assets' shared executor. */
public final class ContentUriAsset extends UriAsset {
    public static final Executor executor = WidgetBackground.executor;

    public ContentUriAsset(Context context, Uri uri) {
        super(context, uri);
    }
}
