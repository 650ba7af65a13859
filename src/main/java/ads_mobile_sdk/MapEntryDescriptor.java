package ads_mobile_sdk;

import java.nio.charset.StandardCharsets;

import ads.parsing.WireType;

/**
 * The entry message of a map field: the key and value types (metadata) and the default value.
 * computeSerializedSize gives an entry's size in the wire format: the key as field 1 and the value
 * as field 2.
 */
public final class MapEntryDescriptor {
    public final MapEntryMetadata metadata;
    public final Object defaultValue;

    public MapEntryDescriptor(WireType keyType, WireType valueType, Object defaultValue) {
        this.metadata = new MapEntryMetadata();
        this.metadata.keyType = keyType;
        this.metadata.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static int computeSerializedSize(MapEntryMetadata metadata, Object key, Object value) {
        return fieldSize(metadata.keyType, 1, key) + fieldSize(metadata.valueType, 2, value);
    }

    /** A length-delimited string field: its tag, the byte length as a varint, then the UTF-8 bytes. */
    private static int fieldSize(WireType type, int fieldNumber, Object value) {
        if (type != FieldType.STRING) {
            throw new IllegalArgumentException("unsupported map field type: " + type);
        }
        int length = ((String) value).getBytes(StandardCharsets.UTF_8).length;
        return CodedSizes.computeTagSize(fieldNumber) + CodedSizes.computeUInt32SizeNoTag(length) + length;
    }
}
