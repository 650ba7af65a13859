package b;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** arg itself; NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) throw new NullPointerException(message);
        return arg;
    }
}
