package assets;

import android.content.Context;
import android.net.Uri;

/** The asset of a wallpaper image that was downloaded or picked: the image behind its uri. */
public final class ImageWidgetBackground extends UriAsset {
    public ImageWidgetBackground(Context context, Uri uri) {
        super(context, uri);
    }
}
