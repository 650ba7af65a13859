package motion;

/**
 * Scales of the viscous-fluid easing curve: the input is stretched by INPUT_SCALE, and
 * OUTPUT_SCALE makes the curve end at exactly 1.
 */
public final class Interpolation {
    public static final float INPUT_SCALE = 8.0f;
    public static final float OUTPUT_SCALE;

    static {
        // The curve at input 1 (scaled 8): e^-1 + (1 - e^-(8 - 1)) * (1 - e^-1).
        float end = 0.36787945f + (1.0f - (float) Math.exp(-(INPUT_SCALE - 1.0f))) * 0.63212055f;
        OUTPUT_SCALE = 1.0f / end;
    }

    private Interpolation() {
    }
}
