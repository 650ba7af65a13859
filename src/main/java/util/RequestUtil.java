package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RequestUtil {
    private RequestUtil() {
    }

    /** A copy of the collection, safe to iterate while the original changes (nulls left out). */
    public static <T> List<T> getSnapshot(Collection<T> other) {
        ArrayList<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
