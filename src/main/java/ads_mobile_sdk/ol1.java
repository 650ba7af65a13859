package ads_mobile_sdk;

/** How a map field of a message is stored: key kind, value kind and the value used when none is set. */
public final class ol1 {
    public final zn3 keyType;
    public final zn3 valueType;
    public final Object defaultValue;

    public ol1(zn3 keyType, zn3 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
