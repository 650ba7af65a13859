package iconpack;

public final class ThemeClickListener {
    /** Whether theme clicks are handled. */
    public static boolean enabled = true;

    private ThemeClickListener() {
    }
}
