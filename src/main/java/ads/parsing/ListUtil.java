/*
 * Static helpers for a ProtoList held in an object's field at a raw offset, read and written
 * through ui3.c.
 */
package ads.parsing;

import ads_mobile_sdk.ti3;
import ads_mobile_sdk.ui3;

public final class ListUtil implements ListSchema {
    public static void lockList(Object obj, long offset) {
        ads_mobile_sdk.j_2 list = (ads_mobile_sdk.j_2) ((ProtoList) ui3.c.g(obj, offset));
        // Clears the a flag, which marks the list as locked; a list that is already locked is left
        // unchanged.
        if (list.a) {
            list.a = false;
        }
    }

    public static ProtoList getMutableList(Object obj, long offset) {
        ti3 accessor = ui3.c;
        ProtoList list = (ProtoList) accessor.g(obj, offset);
        // A locked list is replaced by a larger modifiable copy.
        if (!((ads_mobile_sdk.j_2) list).a) {
            int size = list.size();
            // An empty list becomes a copy with 10 slots; otherwise the copy has double the size,
            // for example 6 becomes 12. The copy is written back at the offset and returned.
            ProtoList copy = list.withCapacity(size == 0 ? 10 : size * 2);
            accessor.a(offset, obj, copy);
            return copy;
        }
        return list;
    }
}
