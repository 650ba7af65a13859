package ic;

/** String comparison of the theme search. */
public final class o_2 {
    private o_2() {
    }

    /** Whether a and b are equal, ignoring case when asked; two nulls are equal. */
    public static boolean f0(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
