package ads_mobile_sdk;

import ads.parsing.CmacPrimitive;

import java.security.GeneralSecurityException;

/** An AES-CMAC that uses the provider-backed one and falls back to the plain one when it fails. */
public final class ag2 implements CmacPrimitive {
    public final CmacPrimitive a;
    public final CmacPrimitive b;

    public ag2(CmacPrimitive fallback, CmacPrimitive primary) {
        this.a = fallback;
        this.b = primary;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        try {
            return b.computeMac(data);
        } catch (GeneralSecurityException | RuntimeException e) {
            return a.computeMac(data);
        }
    }
}
