package com.android.wallpaper.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The colours of a wallpaper, on every API level: a histogram of its colours (each pixel rounded
 * to 5 bits a channel, colour to pixel count) and its main colours, the three most common, most
 * common first.
 */
public class WallpaperColorWrap implements Parcelable {
    /** The colours of the home-screen wallpaper, once computed. */
    public static WallpaperColorWrap f;
    /** The colours of the lock-screen wallpaper, once computed. */
    public static WallpaperColorWrap g;

    /** Pictures are scaled down to about this many pixels before counting. */
    static final int MAX_AREA = 112 * 112;
    static final int MAX_MAIN_COLORS = 3;

    public final List<Color> mainColors = new ArrayList<>();
    public final List<Integer> mainColorsInt = new ArrayList<>();
    public final Map<Integer, Integer> allColors = new HashMap<>();

    public WallpaperColorWrap(Map<Integer, Integer> histogram) {
        allColors.putAll(histogram);
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(histogram.entrySet());
        // Most pixels first; equal counts keep the lower colour value first, so the order is fixed.
        Collections.sort(entries, (a, b) -> !a.getValue().equals(b.getValue())
                ? Integer.compare(b.getValue(), a.getValue()) : Integer.compare(a.getKey(), b.getKey()));
        for (int i = 0; i < entries.size() && i < MAX_MAIN_COLORS; i++) {
            int color = entries.get(i).getKey();
            mainColorsInt.add(color);
            mainColors.add(Color.valueOf(color));
        }
    }

    public WallpaperColorWrap(Parcel parcel) {
        this(readHistogram(parcel));
    }

    static Map<Integer, Integer> readHistogram(Parcel parcel) {
        Map<Integer, Integer> histogram = new HashMap<>();
        int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            int color = parcel.readInt();
            histogram.put(color, parcel.readInt());
        }
        return histogram;
    }

    /** The colours of a picture; null for none. */
    public static WallpaperColorWrap b(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = bitmap;
        if ((long) width * height > MAX_AREA) {
            double scale = Math.sqrt((double) MAX_AREA / ((long) width * height));
            small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)),
                    Math.max(1, (int) (height * scale)), true);
        }
        int[] pixels = new int[small.getWidth() * small.getHeight()];
        small.getPixels(pixels, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        Map<Integer, Integer> histogram = new HashMap<>();
        for (int pixel : pixels) {
            // Transparent pixels show nothing, so they don't count.
            if (Color.alpha(pixel) == 0) {
                continue;
            }
            int color = Color.rgb(Color.red(pixel) & 0xF8, Color.green(pixel) & 0xF8, Color.blue(pixel) & 0xF8);
            Integer count = histogram.get(color);
            histogram.put(color, count == null ? 1 : count + 1);
        }
        return new WallpaperColorWrap(histogram);
    }

    /** The colours of a drawable, drawn at its own size (at most MAX_AREA pixels). */
    public static WallpaperColorWrap c(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return b(((BitmapDrawable) drawable).getBitmap());
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        if ((long) width * height > MAX_AREA) {
            double scale = Math.sqrt((double) MAX_AREA / ((long) width * height));
            width = Math.max(1, (int) (width * scale));
            height = Math.max(1, (int) (height * scale));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return b(bitmap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(allColors.size());
        for (Map.Entry<Integer, Integer> entry : allColors.entrySet()) {
            parcel.writeInt(entry.getKey());
            parcel.writeInt(entry.getValue());
        }
    }

    public static final Parcelable.Creator<WallpaperColorWrap> CREATOR = new Parcelable.Creator<WallpaperColorWrap>() {
        @Override
        public WallpaperColorWrap createFromParcel(Parcel parcel) {
            return new WallpaperColorWrap(parcel);
        }

        @Override
        public WallpaperColorWrap[] newArray(int size) {
            return new WallpaperColorWrap[size];
        }
    };

    /**
     * The platform's form of these colours (its primary, secondary and tertiary colour are the main
     * colours, most common first), or null when there is no main colour.
     */
    public android.app.WallpaperColors getColors() {
        if (mainColors.isEmpty()) {
            return null;
        }
        return new android.app.WallpaperColors(mainColors.get(0),
                mainColors.size() > 1 ? mainColors.get(1) : null,
                mainColors.size() > 2 ? mainColors.get(2) : null);
    }
}
