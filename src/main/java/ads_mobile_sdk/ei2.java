package ads_mobile_sdk;

import com.google.crypto.tink.internal.ProtoKeySerialization;

/** A key in its serialized (proto) form. */
public class ei2 {
    public final ProtoKeySerialization a;

    public ei2(ProtoKeySerialization serialization) {
        this.a = serialization;
    }
}
