package ads_mobile_sdk;

/** Sizes of values in the protobuf wire format. */
public final class CodedSizes {
    private CodedSizes() {
    }

    /** The size of a field's tag (its number with wire type 0). */
    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    /** The size of an unsigned 32-bit varint. */
    public static int computeUInt32SizeNoTag(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
