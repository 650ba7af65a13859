package palette;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;

/**
 * Colours derived from one seed colour: colorsAccent, twelve tones of the seed's hue at full
 * colour, and colorsMain, twelve tones of the same hue nearly grey. Both run from the lightest
 * (index 0) to the darkest (index 11). As the icon theme's scheme, its primary colours are the
 * accent tones and its dark colours the darkest half of them.
 */
public final class ColorScheme extends colors.ColorScheme {
    private static final float[] LIGHTNESS = {0.99f, 0.95f, 0.90f, 0.80f, 0.70f, 0.60f, 0.50f, 0.40f, 0.30f, 0.20f, 0.10f, 0.0f};

    public final int seed;
    public final ArrayList<Integer> colorsAccent = new ArrayList<>();
    public final ArrayList<Integer> colorsMain = new ArrayList<>();

    public ColorScheme(int seed) {
        this.seed = seed;
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(seed, hsl);
        float accentSaturation = Math.max(hsl[1], 0.48f);
        float mainSaturation = Math.min(hsl[1], 0.08f);
        for (float lightness : LIGHTNESS) {
            colorsAccent.add(ColorUtils.HSLToColor(new float[]{hsl[0], accentSaturation, lightness}));
            colorsMain.add(ColorUtils.HSLToColor(new float[]{hsl[0], mainSaturation, lightness}));
        }
        primaryColors.addAll(colorsAccent);
        darkColors.addAll(colorsAccent.subList(LIGHTNESS.length / 2, LIGHTNESS.length));
    }
}
