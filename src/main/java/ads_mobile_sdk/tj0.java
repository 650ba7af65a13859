/*
 * Builds an Ed25519 verifier from the Tink key that an oj0 holds. The cast throws
 * ClassCastException when the held key is not an Ed25519PublicKey.
 */
package ads_mobile_sdk;

import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.subtle.Ed25519Verify;

import java.security.GeneralSecurityException;

/** Makes the Ed25519 verifier of a public key. */
public class tj0 {
    public static PublicKeyVerify a(oj0 key) throws GeneralSecurityException {
        return Ed25519Verify.create((Ed25519PublicKey) key.tinkKey);
    }
}
