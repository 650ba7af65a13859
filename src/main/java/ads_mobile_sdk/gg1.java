/*
 * Gives a read-only view of another map; AbstractMap answers get, size and iteration through
 * entrySet, which hands back the wrapper's entries.
 */
package ads_mobile_sdk;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** A read-only view of a map. */
public class gg1 extends AbstractMap {
    private final Map map;

    public gg1(Map map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
