package ads.parsing;

import ads_mobile_sdk.bz2;
import ads_mobile_sdk.ei2;

import java.security.GeneralSecurityException;

/**
 * Derives an AdInfo2 from ei2 params and bz2 options and may throw GeneralSecurityException.
 */
public interface KeyDeriver {
    AdInfo2 deriveKey(ei2 params, bz2 options) throws GeneralSecurityException;
}
