package ads_mobile_sdk;

import java.util.TreeMap;

/** A map kept in key order, as the ad SDK keeps a message's fields. */
public abstract class CompactSortedMap extends TreeMap {
    public Object putEntry(Comparable key, Object value) {
        return super.put(key, value);
    }
}
