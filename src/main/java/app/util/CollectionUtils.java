package app.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class CollectionUtils {
    /** What dominantColor answers when no colour stands out. */
    public static final int NO_COLOR = 0xff123456;

    private CollectionUtils() {
    }

    public static boolean hasItems(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean hasEntries(Map map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * The most common colour among the bitmap's opaque pixels (alpha 128 and up), with the
     * channels grouped in steps of 16 and the group's average returned. NO_COLOR when no pixel is
     * opaque or no group holds a tenth of them.
     */
    public static int dominantColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return NO_COLOR;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        HashMap<Integer, long[]> groups = new HashMap<>();
        int opaque = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) < 128) continue;
            opaque++;
            int key = ((Color.red(pixel) >> 4) << 8) | ((Color.green(pixel) >> 4) << 4) | (Color.blue(pixel) >> 4);
            long[] sum = groups.get(key);
            if (sum == null) groups.put(key, sum = new long[4]);
            sum[0]++;
            sum[1] += Color.red(pixel);
            sum[2] += Color.green(pixel);
            sum[3] += Color.blue(pixel);
        }
        long[] best = null;
        for (long[] sum : groups.values()) {
            if (best == null || sum[0] > best[0]) best = sum;
        }
        if (best == null || best[0] * 10 < opaque) return NO_COLOR;
        return Color.rgb((int) (best[1] / best[0]), (int) (best[2] / best[0]), (int) (best[3] / best[0]));
    }

    /** The average colour of the opaque pixels (of all pixels when none is opaque), fully opaque. */
    public static int fallbackColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return Color.WHITE;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long count = 0, red = 0, green = 0, blue = 0;
        for (int pass = 0; pass < 2 && count == 0; pass++) {
            for (int pixel : pixels) {
                if (pass == 0 && Color.alpha(pixel) < 128) continue;
                count++;
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
            }
        }
        if (count == 0) return Color.WHITE;
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }
}
