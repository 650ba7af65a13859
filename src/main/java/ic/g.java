package ic;

/** String helpers of the theme search and the icon-pack lists. */
public final class g {
    private g() {
    }

    /** Whether text contains part, ignoring case when asked (a theme's tag against the query). */
    public static boolean F0(CharSequence text, CharSequence part, boolean ignoreCase) {
        return contains(text, part, ignoreCase);
    }

    /** Whether text contains part, ignoring case when asked (a wallpaper's tag against the query). */
    public static boolean k0(CharSequence text, CharSequence part, boolean ignoreCase) {
        return contains(text, part, ignoreCase);
    }

    /** The name without its extension: the text before the last '.', or the whole name when it has none. */
    public static String I0(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        String t = text.toString();
        String p = part.toString();
        if (!ignoreCase) {
            return t.contains(p);
        }
        int max = t.length() - p.length();
        for (int i = 0; i <= max; i++) {
            if (t.regionMatches(true, i, p, 0, p.length())) {
                return true;
            }
        }
        return false;
    }
}
