/*
 * Sorted compact map whose put casts each key to Comparable, so a key that is not Comparable
 * throws ClassCastException.
 */
package ads.parsing;

import ads_mobile_sdk.CompactSortedMap;

public final class SortedStringMap extends CompactSortedMap {
    @Override
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }
}
