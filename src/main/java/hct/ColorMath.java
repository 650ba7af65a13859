package hct;

import android.graphics.Color;

/** Colour arithmetic for the colour-option screens. */
public final class ColorMath {
    private ColorMath() {
    }

    /** Relative luminance of an sRGB colour (WCAG 2), 0 for black to 1 for white. */
    public static double luminance(int color) {
        return 0.2126 * linear(Color.red(color)) + 0.7152 * linear(Color.green(color))
                + 0.0722 * linear(Color.blue(color));
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    /** WCAG contrast ratio of two colours, from 1 (same luminance) to 21 (black on white). */
    public static double contrastRatio(int color1, int color2) {
        double l1 = luminance(color1);
        double l2 = luminance(color2);
        double lighter = Math.max(l1, l2);
        double darker = Math.min(l1, l2);
        return (lighter + 0.05) / (darker + 0.05);
    }

    /** color with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }
}
