/*
 * Wraps a Tink Ed25519 private key; getConfig reports the config of the public-key wrapper made at
 * construction.
 */
package ads_mobile_sdk;

import ads.parsing.ConfigInfo;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.signature.Ed25519PrivateKey;

/** An Ed25519 private key: its public key and its 32-byte seed. */
public final class jj0 extends TinkKey {
    public final oj0 a;
    public final SecretKeyBytes b;

    public jj0(Ed25519PrivateKey key) {
        super(key);
        this.a = new oj0(key.getPublicKey());
        // Exporting the private bytes needs Tink's InsecureSecretKeyAccess.
        this.b = new SecretKeyBytes(new KeyBytes(key.getPrivateKeyBytes().toByteArray(InsecureSecretKeyAccess.get())));
    }

    @Override
    public ConfigInfo getConfig() {
        return a.a;
    }
}
