package ads.parsing;

import java.security.GeneralSecurityException;

/** An AES-CMAC: computes the tag of some data. */
public interface CmacPrimitive {
    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
