package app.http;

/** Cache-Control directives; {@link #n} asks for the cached copy only, however old. */
public final class i {
    public static final i n = new i("only-if-cached, max-stale=2147483647");

    private final String value;

    private i(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
