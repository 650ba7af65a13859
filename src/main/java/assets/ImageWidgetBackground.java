package assets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.lib.request.util.LocalServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The asset of a wallpaper image that was downloaded or picked: the image behind its uri. A web
 * uri (a built-in wallpaper of the picker) is read from its server; the picker's sections show it
 * with loadDrawable.
 */
public final class ImageWidgetBackground extends UriAsset implements app.asset.WallpaperAsset {
    public ImageWidgetBackground(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(LocalServer.rewrite(uri.toString())).openStream();
        }
        return super.openInputStream();
    }

    @Override
    public void loadDrawable(Activity activity, final ImageView imageView, int placeholderColor, final DrawableLoadedListener listener) {
        imageView.setImageDrawable(new ColorDrawable(placeholderColor));
        decodeBitmap(imageView.getWidth(), imageView.getHeight(), bitmap -> {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                listener.onDrawableLoaded();
            }
        });
    }
}
