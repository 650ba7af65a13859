package ads_mobile_sdk;

import com.google.crypto.tink.internal.Ed25519;

import java.security.GeneralSecurityException;

/** Ed25519 key helpers. */
public class bj0 {
    /** The hashed (clamped) scalar of a 32-byte private key seed. */
    public static byte[] a(byte[] seed) throws GeneralSecurityException {
        return Ed25519.getHashedScalar(seed);
    }

    /** The public key of a hashed scalar. */
    public static byte[] d(byte[] hashedScalar) {
        return Ed25519.scalarMultWithBaseToBytes(hashedScalar);
    }
}
