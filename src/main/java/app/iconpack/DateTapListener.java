package app.iconpack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Measures where a bitmap's visible pixels lie. size bounds the bitmaps measured (the larger
 * screen side), so IconPackLoader's min(size, width) is the bitmap's own width.
 */
public final class DateTapListener {
    private static DateTapListener instance;

    public final int size;

    private DateTapListener(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        size = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static synchronized DateTapListener getInstance(Context context) {
        if (instance == null) instance = new DateTapListener(context.getApplicationContext());
        return instance;
    }

    /**
     * [0] is the bounding box of the pixels that are not fully transparent, [1] that of the pixels
     * of alpha 128 and up; both are empty for a bitmap with no such pixel.
     */
    public Rect[] computeBounds(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Rect any = new Rect(width, height, 0, 0);
        Rect solid = new Rect(width, height, 0, 0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int alpha = Color.alpha(pixels[y * width + x]);
                if (alpha > 0) grow(any, x, y);
                if (alpha >= 128) grow(solid, x, y);
            }
        }
        if (any.isEmpty()) any.setEmpty();
        if (solid.isEmpty()) solid.setEmpty();
        return new Rect[]{any, solid};
    }

    private static void grow(Rect rect, int x, int y) {
        rect.left = Math.min(rect.left, x);
        rect.top = Math.min(rect.top, y);
        rect.right = Math.max(rect.right, x + 1);
        rect.bottom = Math.max(rect.bottom, y + 1);
    }
}
