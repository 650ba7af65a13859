package errors;

/** A failure of the ad service itself (as opposed to a cancellation or a failure of the app's code). */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}
