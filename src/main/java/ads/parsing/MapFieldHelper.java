/*
 * Static helpers for map fields held as MutableMapField, covering serialized size, merging and the
 * mutable flag. mergeMap copies a frozen target before it writes, and markImmutable freezes a map
 * so that later merges copy it.
 */
package ads.parsing;

import ads_mobile_sdk.CodedSizes;
import ads_mobile_sdk.MapEntryDescriptor;
import ads_mobile_sdk.MapEntryMetadata;
import ads_mobile_sdk.MutableMapField;

import java.util.Map;
import java.util.Set;

public final class MapFieldHelper implements MapFieldSchema {
    /**
     * Each entry is encoded as its own length-delimited record made of a tag, a length varint and
     * then the key and value bytes. For example, field 3 with one entry whose key and value take
     * 10 bytes gives 1 + 1 + 10 = 12. An empty map costs 0 bytes.
     */
    public static int computeMapFieldSize(int i, Object obj, Object obj2) {
        MutableMapField mapField = (MutableMapField) obj;
        MapEntryDescriptor descriptor = (MapEntryDescriptor) obj2;
        int i2 = 0;
        if (mapField.isEmpty()) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            descriptor.getClass();
            int tagSize = CodedSizes.computeTagSize(i);
            int size = MapEntryDescriptor.computeSerializedSize(descriptor.metadata, key, value);
            i2 += CodedSizes.computeUInt32SizeNoTag(size) + size + tagSize;
        }
        return i2;
    }

    public static MapEntryMetadata keyTypeOf(Object obj) {
        return ((MapEntryDescriptor) obj).metadata;
    }

    public static MutableMapField emptyMap() {
        return MutableMapField.EMPTY.mutableCopy();
    }

    /**
     * When source is empty this returns target itself, even if target is frozen. Otherwise it
     * returns target, or a mutable copy of it, with source's entries added. Callers must use the
     * return value, because it may be a new map.
     */
    public static MutableMapField mergeMap(Object obj, Object obj2) {
        MutableMapField result;
        MutableMapField target = (MutableMapField) obj;
        MutableMapField source = (MutableMapField) obj2;
        if (source.isEmpty()) {
            return target;
        }
        if (!target.isMutable) {
            target = target.mutableCopy();
        }
        if (target.isMutable) {
            result = target;
        } else {
            throw new UnsupportedOperationException();
        }
        if (!source.isEmpty()) {
            result.putAll(source);
        }
        return result;
    }

    public static MutableMapField asMutableMap(Object obj) {
        return (MutableMapField) obj;
    }

    public static boolean isImmutable(Object obj) {
        return !((MutableMapField) obj).isMutable;
    }

    /**
     * Clears the flag in place, so any later mergeMap call into this map copies it before writing.
     */
    public static void markImmutable(Object obj) {
        ((MutableMapField) obj).isMutable = false;
    }
}
