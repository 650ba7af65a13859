package ads.parsing;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Describes an image by its scale, width, height, drawable and Uri.
 */
public interface ImageInfo {
    double getScale();
    int getWidth();
    int getHeight();
    Drawable getDrawable();
    Uri getImageUri();
}
