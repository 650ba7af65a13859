package app.http;

/** Cache-Control directives; {@link #FORCE_CACHE} asks for the cached copy only, however old. */
public final class CacheControl {
    public static final CacheControl FORCE_CACHE = new CacheControl("only-if-cached, max-stale=2147483647");

    private final String value;

    private CacheControl(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
