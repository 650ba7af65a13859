package ads_mobile_sdk;

import com.google.crypto.tink.signature.Ed25519Parameters;

/** The output-prefix variant of an Ed25519 key. */
public final class gj0 {
    /** The legacy variant, whose signatures are made over the message with a zero byte appended. */
    public static final gj0 b = new gj0(Ed25519Parameters.Variant.LEGACY);

    public final Ed25519Parameters.Variant a;

    public gj0(Ed25519Parameters.Variant variant) {
        this.a = variant;
    }
}
