package app.config;

import android.content.Context;
import android.content.res.TypedArray;

/** Colour helpers of the wallpaper picker and the colour palette: theme colours and sRGB maths. */
public final class ColorMath {
    /** The sRGB (D65) to CIE XYZ matrix; row 1 gives the luminance Y. */
    public static final double[][] srgbToXyz = {
            {0.41233895, 0.35762064, 0.18051042},
            {0.2126, 0.7152, 0.0722},
            {0.01932141, 0.11916382, 0.95034478},
    };

    private ColorMath() {
    }

    /** The colour that the context's theme gives the attribute, or 0 when it gives none. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** An sRGB component (0..255) as linear light on a 0..100 scale. */
    public static double linearized(int rgbComponent) {
        double normalized = rgbComponent / 255.0;
        if (normalized <= 0.040449936) {
            return normalized / 12.92 * 100.0;
        }
        return Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0;
    }
}
