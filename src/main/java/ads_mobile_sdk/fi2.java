package ads_mobile_sdk;

import com.google.crypto.tink.internal.ProtoParametersSerialization;

/** Key parameters in their serialized (proto) form. */
public class fi2 {
    public final ProtoParametersSerialization a;

    public fi2(ProtoParametersSerialization serialization) {
        this.a = serialization;
    }
}
