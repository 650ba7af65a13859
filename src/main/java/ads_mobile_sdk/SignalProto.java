/*
 * Holds the three values of one reflected signal next to three int bit fields. Callers read and
 * write them through static accessors that take the message as their first argument, and copy
 * makes an independent message with the same values.
 */
package ads_mobile_sdk;

/**
 * The message that one reflected signal fills: a string, a long and an extra string, each with its
 * presence bit in one of three bit fields.
 */
public final class SignalProto extends LiteMessage {
    private int bitField0;
    private int bitField1;
    private int bitField2;
    /**
     * Both strings start empty and the long at zero, so a message nobody has written reads as
     * empty values with every bit field zero.
     */
    private String stringValue = "";
    private long longValue;
    private String extraValue = "";

    /**
     * The copy holds the same String references, which is harmless because strings are immutable.
     * Changing a field of either message later leaves the other as it was.
     */
    public SignalProto copy() {
        SignalProto copy = new SignalProto();
        copy.bitField0 = bitField0;
        copy.bitField1 = bitField1;
        copy.bitField2 = bitField2;
        copy.stringValue = stringValue;
        copy.longValue = longValue;
        copy.extraValue = extraValue;
        return copy;
    }

    /**
     * Setting a value through these accessors leaves the bit fields unchanged; presence changes
     * only when a bit field is written.
     */
    public static int getBitField0(SignalProto m) {
        return m.bitField0;
    }

    public static void setBitField0(SignalProto m, int value) {
        m.bitField0 = value;
    }

    public static int getBitField1(SignalProto m) {
        return m.bitField1;
    }

    public static void setBitField1(SignalProto m, int value) {
        m.bitField1 = value;
    }

    public static int getBitField2(SignalProto m) {
        return m.bitField2;
    }

    public static void setBitField2(SignalProto m, int value) {
        m.bitField2 = value;
    }

    public static String getStringValue(SignalProto m) {
        return m.stringValue;
    }

    public static void setStringValue(SignalProto m, String value) {
        m.stringValue = value;
    }

    public static long getLongValue(SignalProto m) {
        return m.longValue;
    }

    public static void setLongValue(SignalProto m, long value) {
        m.longValue = value;
    }

    public static String getExtraValue(SignalProto m) {
        return m.extraValue;
    }

    public static void setExtraValue(SignalProto m, String value) {
        m.extraValue = value;
    }
}
