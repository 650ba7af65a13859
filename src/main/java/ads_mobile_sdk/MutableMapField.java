package ads_mobile_sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** The map of a map field; isMutable turns false once its message is built. EMPTY is frozen. */
public final class MutableMapField<K, V> extends LinkedHashMap<K, V> {
    public static final MutableMapField EMPTY;

    static {
        EMPTY = new MutableMapField();
        EMPTY.isMutable = false;
    }

    public boolean isMutable = true;

    public MutableMapField() {
        super();
    }

    private MutableMapField(Map<K, V> map) {
        super(map);
    }

    /** A changeable copy, with this map's entries. */
    public MutableMapField<K, V> mutableCopy() {
        return isEmpty() ? new MutableMapField<K, V>() : new MutableMapField<K, V>(this);
    }
}
