/*
 * Wraps a Tink key and serializes it by passing itself and the caller's access argument to the
 * inherited serialize.
 */
package ads_mobile_sdk;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

/** A key that serializes itself. */
public class rj1 extends TinkKey {
    public rj1(Key key) {
        super(key);
    }

    public ei2 a(bz2 access) throws GeneralSecurityException {
        return serialize(this, access);
    }
}
