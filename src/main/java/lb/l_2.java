package lb;

/** Colour text helper of the colour options. */
public final class l_2 {
    private l_2() {
    }

    /** The color as six hex digits of its red, green and blue (alpha dropped), e.g. "1A73E8". */
    public static String V(int color) {
        return String.format("%06X", color & 0xFFFFFF);
    }
}
