package request;

public final class RequestUtil {
    /** Lower-case hexadecimal digits, indexed by value. */
    public static final char[] charTable = "0123456789abcdef".toCharArray();

    private RequestUtil() {
    }
}
