package app.util2;

/** The pixel format that a decode should prefer: full colour with alpha, or the smaller 16-bit one. */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
