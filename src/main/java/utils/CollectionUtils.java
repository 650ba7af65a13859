package utils;

import java.util.Collection;

/** Collection checks, and when the user was last sent to the Play Store. */
public final class CollectionUtils {
    /** System.currentTimeMillis() of the last trip to the Play Store; 0 before any. */
    public static long lastGooglePlayTime;

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
