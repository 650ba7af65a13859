/*
 * Checked exception built from a message, optionally with a cause.
 */
package ads.parsing;

public final class ConfigException extends Exception {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, DataException cause) {
        super(str, cause);
    }

    /**
     * The code argument is not stored; only the message reaches Exception.
     */
    public ConfigException(String str, int code) {
        super(str);
    }

    public ConfigException(String str, Throwable cause) {
        super(str, cause);
    }
}
