package scheme;

/** The ways a color scheme can be drawn from one seed color. */
public enum ColorStyle {
    SPRITZ,
    TONAL_SPOT,
    VIBRANT,
    EXPRESSIVE,
    RAINBOW,
    FRUIT_SALAD,
    CONTENT,
    MONOCHROMATIC;

    /** The tonal palettes that this style draws from a source colour. */
    public final TonalSpecs network = new TonalSpecs(this);
}
