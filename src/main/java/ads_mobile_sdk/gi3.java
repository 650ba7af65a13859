package ads_mobile_sdk;

/** The fields of a message that its schema does not know; f is the shared empty, read-only set. */
public final class gi3 {
    public static final gi3 f = new gi3(false);

    /** Whether fields may still be added. */
    public boolean e;

    private gi3(boolean mutable) {
        this.e = mutable;
    }

    /** A new, empty set that fields may be added to. */
    public static gi3 b() {
        return new gi3(true);
    }
}
