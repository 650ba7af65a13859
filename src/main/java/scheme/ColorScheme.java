package scheme;

import app.config.HctColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The palettes drawn from one seed color in one style. colors holds the shades of the main accent
 * and tones those of the second accent, each from the lightest (index 0, white) to the darkest
 * (index 12, black); the accents keep the seed's hue (the style may turn it) and take the style's
 * colorfulness. A dark scheme gives the seed's color in dark shades as its base color.
 */
public final class ColorScheme {
    /** The lightness (L*) of each shade, lightest first. */
    private static final double[] SHADE_TONES = {100, 99, 95, 90, 80, 70, 60, 49.6, 40, 30, 20, 10, 0};

    public final int seed;
    public final boolean darkTheme;
    public final ColorStyle style;
    public final List<Integer> colors;
    public final List<Integer> tones;

    public ColorScheme(int seed, boolean darkTheme, ColorStyle style) {
        this.seed = seed;
        this.darkTheme = darkTheme;
        this.style = style;
        HctColor hct = HctColor.fromInt(seed);
        double hue = hct.getHue();
        double chroma = hct.getChroma();
        double hue1 = hue;
        double chroma1;
        double hue2 = hue;
        double chroma2;
        switch (style) {
            case SPRITZ:
                chroma1 = 12;
                chroma2 = 8;
                break;
            case VIBRANT:
                chroma1 = Math.max(chroma, 48);
                chroma2 = 24;
                hue2 = hue + 15;
                break;
            case EXPRESSIVE:
                hue1 = hue + 240;
                chroma1 = 40;
                hue2 = hue + 15;
                chroma2 = 24;
                break;
            case RAINBOW:
                chroma1 = 48;
                chroma2 = 16;
                break;
            case FRUIT_SALAD:
                hue1 = hue - 50;
                chroma1 = 48;
                hue2 = hue - 50;
                chroma2 = 36;
                break;
            case CONTENT:
                chroma1 = chroma;
                chroma2 = Math.max(chroma - 32, chroma * 0.5);
                break;
            case MONOCHROMATIC:
                chroma1 = 0;
                chroma2 = 0;
                break;
            case TONAL_SPOT:
            default:
                chroma1 = 36;
                chroma2 = 16;
                break;
        }
        colors = shades(hue1, chroma1);
        tones = shades(hue2, chroma2);
    }

    /** The color the scheme is built around: the seed, or in a dark scheme its shade at L* 80. */
    public int baseColor() {
        if (!darkTheme) {
            return seed;
        }
        HctColor hct = HctColor.fromInt(seed);
        return fromLch(80, hct.getChroma(), hct.getHue());
    }

    private static List<Integer> shades(double hue, double chroma) {
        ArrayList<Integer> list = new ArrayList<>(SHADE_TONES.length);
        for (double tone : SHADE_TONES) {
            list.add(fromLch(tone, chroma, hue));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * The opaque sRGB color of the given lightness, colorfulness and hue (degrees); when the color
     * lies outside sRGB its colorfulness is lowered until it fits.
     */
    static int fromLch(double lightness, double chroma, double hue) {
        if (lightness <= 0) {
            return 0xFF000000;
        }
        if (lightness >= 100) {
            return 0xFFFFFFFF;
        }
        double h = Math.toRadians(((hue % 360) + 360) % 360);
        double low = 0;
        double high = chroma;
        int best = labToArgb(lightness, 0, 0, true);
        if (labToArgb(lightness, chroma * Math.cos(h), chroma * Math.sin(h), false) != 0) {
            return labToArgb(lightness, chroma * Math.cos(h), chroma * Math.sin(h), true);
        }
        for (int i = 0; i < 20; i++) {
            double mid = (low + high) / 2;
            int argb = labToArgb(lightness, mid * Math.cos(h), mid * Math.sin(h), false);
            if (argb != 0) {
                best = argb;
                low = mid;
            } else {
                high = mid;
            }
        }
        return best;
    }

    /** CIE L*a*b* (D65) to opaque sRGB; 0 when out of gamut and clamp is false. */
    private static int labToArgb(double l, double a, double b, boolean clamp) {
        double fy = (l + 16) / 116;
        double fx = fy + a / 500;
        double fz = fy - b / 200;
        double x = 0.95047 * labInverse(fx);
        double y = 1.0 * labInverse(fy);
        double z = 1.08883 * labInverse(fz);
        double r = 3.2404542 * x - 1.5371385 * y - 0.4985314 * z;
        double g = -0.9692660 * x + 1.8760108 * y + 0.0415560 * z;
        double bl = 0.0556434 * x - 0.2040259 * y + 1.0572252 * z;
        int ri = channel(r, clamp);
        int gi = channel(g, clamp);
        int bi = channel(bl, clamp);
        if (ri < 0 || gi < 0 || bi < 0) {
            return 0;
        }
        return 0xFF000000 | (ri << 16) | (gi << 8) | bi;
    }

    private static double labInverse(double t) {
        double cube = t * t * t;
        return cube > 216.0 / 24389.0 ? cube : (116 * t - 16) / (24389.0 / 27.0);
    }

    private static int channel(double linear, boolean clamp) {
        if (linear < -0.0005 || linear > 1.0005) {
            if (!clamp) {
                return -1;
            }
        }
        double v = Math.max(0, Math.min(1, linear));
        double encoded = v <= 0.0031308 ? 12.92 * v : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
        return (int) Math.round(Math.max(0, Math.min(1, encoded)) * 255);
    }
}
