package ads_mobile_sdk;

import ads.parsing.ConfigInfo;

import com.google.crypto.tink.signature.Ed25519PublicKey;

/** An Ed25519 public key. */
public final class oj0 extends TinkKey {
    public final hj0 a;
    /** The output prefix put before each signature. */
    public final KeyBytes c;

    public oj0(Ed25519PublicKey key) {
        super(key);
        this.a = new hj0(key.getParameters());
        this.c = new KeyBytes(key.getOutputPrefix().toByteArray());
    }

    @Override
    public ConfigInfo getConfig() {
        return a;
    }
}
