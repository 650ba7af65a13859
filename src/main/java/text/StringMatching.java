package text;

/** String tests with optional case folding. */
public final class StringMatching {
    private StringMatching() {
    }

    /** Whether text ends with suffix; with ignoreCase, letters are compared regardless of case. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) return text.endsWith(suffix);
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
