package util;

import java.util.Map;

/** Small map helpers. */
public final class MapUtils {
    private MapUtils() {
    }

    /** Puts two name-to-id pairs: name1 to id1 and name2 to id2. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putPair(int id1, Map map, String name1, int id2, String name2) {
        map.put(name1, id1);
        map.put(name2, id2);
    }
}
