/*
 * Unchecked exception built from a message, optionally with a cause.
 */
package ads.parsing;

public final class RuntimeFailure extends RuntimeException {
    public RuntimeFailure(String str) {
        super(str);
    }

    /**
     * The code argument is not stored; only the message is kept.
     */
    public RuntimeFailure(String str, int code) {
        super(str);
    }

    public RuntimeFailure(String str, Throwable cause) {
        super(str, cause);
    }
}
