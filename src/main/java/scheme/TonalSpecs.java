package scheme;

import app.config.HctColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The five tonal palettes that a colour style draws from a source colour: the primary and
 * secondary accents (as ColorScheme draws its colors and tones), a tertiary accent turned 60
 * degrees, and the two near-grey neutrals. Each palette holds thirteen shades, lightest first.
 */
public final class TonalSpecs {
    public final Spec primary;
    public final Spec secondary;
    public final Spec tertiary;
    public final Spec neutral;
    public final Spec neutralVariant;

    TonalSpecs(ColorStyle style) {
        // By name: an enum switch would read ColorStyle.values() while the constants are still
        // being made.
        switch (style.name()) {
            case "SPRITZ":
                primary = new Spec(0, 12, Spec.FIXED);
                secondary = new Spec(0, 8, Spec.FIXED);
                break;
            case "VIBRANT":
                primary = new Spec(0, 48, Spec.AT_LEAST);
                secondary = new Spec(15, 24, Spec.FIXED);
                break;
            case "EXPRESSIVE":
                primary = new Spec(240, 40, Spec.FIXED);
                secondary = new Spec(15, 24, Spec.FIXED);
                break;
            case "RAINBOW":
                primary = new Spec(0, 48, Spec.FIXED);
                secondary = new Spec(0, 16, Spec.FIXED);
                break;
            case "FRUIT_SALAD":
                primary = new Spec(-50, 48, Spec.FIXED);
                secondary = new Spec(-50, 36, Spec.FIXED);
                break;
            case "CONTENT":
                primary = new Spec(0, 0, Spec.SOURCE);
                secondary = new Spec(0, 0, Spec.SOURCE_REDUCED);
                break;
            case "MONOCHROMATIC":
                primary = new Spec(0, 0, Spec.FIXED);
                secondary = new Spec(0, 0, Spec.FIXED);
                break;
            case "TONAL_SPOT":
            default:
                primary = new Spec(0, 36, Spec.FIXED);
                secondary = new Spec(0, 16, Spec.FIXED);
                break;
        }
        boolean mono = "MONOCHROMATIC".equals(style.name());
        tertiary = new Spec(60, mono ? 0 : 24, Spec.FIXED);
        neutral = new Spec(0, mono ? 0 : 4, Spec.FIXED);
        neutralVariant = new Spec(0, mono ? 0 : 8, Spec.FIXED);
    }

    /** One palette's rule: the hue turn from the source and how its colorfulness is found. */
    public static final class Spec {
        static final int FIXED = 0;
        static final int AT_LEAST = 1;
        static final int SOURCE = 2;
        static final int SOURCE_REDUCED = 3;
        private static final double[] SHADE_TONES = {100, 99, 95, 90, 80, 70, 60, 49.6, 40, 30, 20, 10, 0};

        private final double hueShift;
        private final double chroma;
        private final int mode;

        Spec(double hueShift, double chroma, int mode) {
            this.hueShift = hueShift;
            this.chroma = chroma;
            this.mode = mode;
        }

        /** The thirteen shades of this palette for the source colour, lightest first. */
        public List<Integer> buildPalette(HctColor source) {
            double sourceChroma = source.getChroma();
            double c;
            switch (mode) {
                case AT_LEAST:
                    c = Math.max(sourceChroma, chroma);
                    break;
                case SOURCE:
                    c = sourceChroma;
                    break;
                case SOURCE_REDUCED:
                    c = Math.max(sourceChroma - 32, sourceChroma * 0.5);
                    break;
                default:
                    c = chroma;
                    break;
            }
            double hue = source.getHue() + hueShift;
            ArrayList<Integer> list = new ArrayList<>(SHADE_TONES.length);
            for (double tone : SHADE_TONES) {
                list.add(ColorScheme.fromLch(tone, c, hue));
            }
            return Collections.unmodifiableList(list);
        }
    }
}
