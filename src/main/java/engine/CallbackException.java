package engine;

/** Wraps an exception thrown by a load callback. */
public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super("Unexpected exception thrown by non-library code", cause);
    }
}
