package ads_mobile_sdk;

import ads.parsing.WireType;

/** The types of message fields, with the wire type that each is sent as. */
public enum FieldType implements WireType {
    STRING(2);

    public final int wireType;

    FieldType(int wireType) {
        this.wireType = wireType;
    }
}
