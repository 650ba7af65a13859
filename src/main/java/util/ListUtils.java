package util;

import java.util.Collection;

/** List checks. */
public final class ListUtils {
    private ListUtils() {
    }

    /** true for null or an empty list. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
