package textutil;

/** Prefix test used on download URLs and stored values. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    /** Whether text starts with prefix; with ignoreCase, letters are compared regardless of case. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) return text.startsWith(prefix);
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
