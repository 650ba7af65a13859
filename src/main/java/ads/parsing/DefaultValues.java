/*
 * Holds one shared MapEntryDescriptor whose key and value types are both FieldType.STRING; the
 * static initialiser builds it once.
 */
package ads.parsing;

import ads_mobile_sdk.FieldType;
import ads_mobile_sdk.MapEntryDescriptor;

public abstract class DefaultValues {
    public static final MapEntryDescriptor EMPTY_PAIR;

    static {
        WireType stringType = FieldType.STRING;
        EMPTY_PAIR = new MapEntryDescriptor(stringType, stringType, "");
    }
}
