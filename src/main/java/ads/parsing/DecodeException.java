/*
 * Checked exception with no message or cause, made by its only constructor.
 */
package ads.parsing;

public final class DecodeException extends Exception {
    public DecodeException() {
    }
}
