package app.collection;

import java.util.Collection;

/** Collection checks of the icon editor and the theme download screen. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** A selection that holds at least one entry. */
    public static boolean isValid(Collection<?> collection) {
        return isNotEmpty(collection);
    }
}
