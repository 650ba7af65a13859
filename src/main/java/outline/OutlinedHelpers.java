package outline;

import java.util.HashMap;
import java.util.Map;

/** Small collection helpers. */
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    /** A map holding key to value only. */
    public static Map<String, String> singleEntryMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put(key, value);
        return map;
    }
}
