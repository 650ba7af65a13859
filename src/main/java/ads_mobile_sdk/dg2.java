/*
 * Computes AES-CMAC through the "AESCMAC" Mac of the given provider, creating and keying a new Mac
 * on each call.
 */
package ads_mobile_sdk;

import ads.parsing.CmacPrimitive;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** AES-CMAC computed by a security provider's own "AESCMAC" Mac (the device's Conscrypt). */
public final class dg2 implements CmacPrimitive {
    private final SecretKeySpec key;
    private final Provider provider;

    public dg2(byte[] keyBytes, Provider provider) {
        this.key = new SecretKeySpec(keyBytes, "AES");
        this.provider = provider;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        // If the provider lacks the algorithm or rejects the key, a GeneralSecurityException
        // reaches the caller; ag2 catches it and uses its other CMAC.
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(key);
        return mac.doFinal(data);
    }
}
