package x2;

/** Small helpers of the image loader. */
public final class Utils {
    /** The hexadecimal digits, for writing keys and digests. */
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private Utils() {
    }
}
