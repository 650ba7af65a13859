package strings;

/** Builds preference keys and labels of the form prefix + number. */
public final class StringConcat {
    private StringConcat() {
    }

    /** prefix followed by value, e.g. append(3, "pref_gallery_content_uri_") is "pref_gallery_content_uri_3". */
    public static String append(int value, String prefix) {
        return prefix + value;
    }
}
