package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;

import com.bumptech.glide.request.RequestOptions;

/** A widget background loaded from an image URI; the bitmap is filled in by the loader on a worker thread. */
public class ImageWidgetBackground extends WidgetBackground {
    public final Context context;
    public final Uri imageSource;
    /** The options of the request that runs when the image fails to load. */
    public final RequestOptions errorRequest = new RequestOptions();
    public volatile Bitmap bitmap;

    public ImageWidgetBackground(Context context, Uri imageSource) {
        this.context = context.getApplicationContext();
        this.imageSource = imageSource;
    }

    @Override
    public Point getSize() {
        Bitmap loaded = bitmap;
        return loaded == null ? null : new Point(loaded.getWidth(), loaded.getHeight());
    }
}
