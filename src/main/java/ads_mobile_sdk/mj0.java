/*
 * Converts Ed25519 parameters and keys between their serialized forms and the SDK wrappers hj0,
 * oj0 and jj0. Parsing hands the serialized value to TinkParams or TinkKey and wraps what comes
 * back, and serializing hands the wrapper to them directly.
 */
package ads_mobile_sdk;

import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;

import java.security.GeneralSecurityException;

/** Parses and serializes Ed25519 parameters and keys, through the served Tink's serialization registry. */
public class mj0 {
    public static hj0 a(fi2 serialized) throws GeneralSecurityException {
        // The parsed result is cast to Ed25519Parameters, so serialized data of another type
        // throws ClassCastException.
        return new hj0((Ed25519Parameters) TinkParams.parse(serialized));
    }

    public static fi2 a(hj0 params) throws GeneralSecurityException {
        return TinkParams.serialize(params);
    }

    /** Parses a public key. */
    public static oj0 a(ei2 serialized, bz2 access) throws GeneralSecurityException {
        // The same cast rule holds for keys, and the access argument is passed through unchanged.
        return new oj0((Ed25519PublicKey) TinkKey.parse(serialized, access));
    }

    /** Parses a private key. */
    public static jj0 b(ei2 serialized, bz2 access) throws GeneralSecurityException {
        return new jj0((Ed25519PrivateKey) TinkKey.parse(serialized, access));
    }

    /**
     * The public and private key forms share the name a, so the argument's static type picks the
     * overload.
     */
    public static ei2 a(oj0 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }

    public static ei2 a(jj0 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }
}
