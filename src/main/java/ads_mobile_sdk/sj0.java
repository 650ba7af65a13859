/*
 * Builds an Ed25519 signer from the Tink key that a jj0 holds. A held key of another type makes
 * the cast throw ClassCastException.
 */
package ads_mobile_sdk;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.subtle.Ed25519Sign;

import java.security.GeneralSecurityException;

/** Makes the Ed25519 signer of a private key. */
public class sj0 {
    public static PublicKeySign a(jj0 key) throws GeneralSecurityException {
        return Ed25519Sign.create((Ed25519PrivateKey) key.tinkKey);
    }
}
