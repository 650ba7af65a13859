package region;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/** Decodes parts of a large image: its full size, and the bitmap of one rectangle of it. */
public interface RegionDecoder {
    int getWidth();

    int getHeight();

    Bitmap decodeRegion(Rect rect, BitmapFactory.Options options);
}
