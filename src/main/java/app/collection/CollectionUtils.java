package app.collection;

import java.util.Collection;

/** Collection checks of the icon editor and the theme download screen, under this package's name: util.CollectionUtils's. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return util.CollectionUtils.isEmpty(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return util.CollectionUtils.isNotEmpty(collection);
    }

    /** A selection that holds at least one entry. */
    public static boolean isValid(Collection<?> collection) {
        return isNotEmpty(collection);
    }
}
