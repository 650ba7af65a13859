package apputils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

/** What the icon studio needs to know and do with app icons. */
public final class AppUtils {
    /** Android 8 and later: apps may have adaptive icons. */
    public static final boolean supportsAdaptiveIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    /** Whether the studio reads apps' adaptive icons (wherever the system has them). */
    public static boolean useAdaptiveIcons = supportsAdaptiveIcons;

    private AppUtils() {
    }

    /**
     * The drawable as a bitmap: a bitmap drawable's own bitmap, else the drawable drawn at its own
     * size, or at the launcher icon size when it has none.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Context context) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
            width = size;
            height = size;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
