package app.task;

/**
 * MultiTypeHolder kind 8 (its no-argument constructor) keeps two of these as the GIF library's
 * loader (kind 25) and installer (kind 24), next to the set of loaded library names. Only the
 * constructor is called, and nothing reads them back, so each keeps its kind alone.
 */
public final class ThemeTabListener {
    public final int kind;

    public ThemeTabListener(int kind) {
        this.kind = kind;
    }
}
