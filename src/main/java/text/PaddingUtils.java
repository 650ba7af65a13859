package text;

/** Left-pads numbers for the colour descriptions ("H020C048T050 = #1B6EF3"). */
public final class PaddingUtils {
    private PaddingUtils() {
    }

    /** Pads a hue, chroma or tone value to three digits: "20" gives "020". */
    public static String padLabel(String value) {
        return padToLength(3, value);
    }

    /** Pads value with leading zeros up to length characters; a longer value is returned as it is. */
    public static String padToLength(int length, String value) {
        if (value.length() >= length) {
            return value;
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = value.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(value).toString();
    }
}
