package app.shape;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Reads app icons before they are drawn into the chosen shape, and remembers the icons already reshaped. */
public final class IconShaper {
    /** Icons already reshaped; the entries go with their bitmaps. */
    public static final Map<Bitmap, Boolean> processedIcons = new WeakHashMap<>();
    /** Packages whose icons are never reshaped. */
    public static final Set<String> excludedPackages = new HashSet<>();

    private IconShaper() {
    }

    /**
     * Fills out[0] with what the icon shows: scale is the share of the larger side that its
     * opaque content spans (a 96-pixel icon with 72 opaque pixels across gives 0.75), color the
     * average colour of its opaque pixels, backgroundColor the first opaque pixel from the left
     * on its middle row (transparent when there is none). The shape is NONE and the style 0.
     */
    public static void extractShapeInfo(Bitmap icon, ShapeInfo[] out) {
        int width = icon.getWidth();
        int height = icon.getHeight();
        int[] pixels = new int[width * height];
        icon.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        long red = 0, green = 0, blue = 0, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        float scale = 0f;
        int color = Color.TRANSPARENT;
        if (count > 0) {
            int span = Math.max(right - left + 1, bottom - top + 1);
            scale = span / (float) Math.max(width, height);
            color = Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
        }
        int background = Color.TRANSPARENT;
        int middle = height / 2;
        for (int x = 0; x < width; x++) {
            int pixel = pixels[middle * width + x];
            if (Color.alpha(pixel) >= 128) {
                background = pixel;
                break;
            }
        }
        out[0] = new ShapeInfo(scale, color, background, AdaptiveIconShape.NONE, 0);
    }

    /** The paint an icon's content is drawn with when it is fitted for a shape (IconShapeUtils.applyShape). */
    public static final android.graphics.Paint shapeMask =
            new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG | android.graphics.Paint.FILTER_BITMAP_FLAG);
}
