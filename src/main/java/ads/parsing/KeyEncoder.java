package ads.parsing;

import java.security.GeneralSecurityException;

import ads_mobile_sdk.bz2;
import ads_mobile_sdk.ei2;

/** Serializes a key; access is needed for the secret parts. */
public interface KeyEncoder {
    ei2 encodeKey(AdInfo2 key, bz2 access) throws GeneralSecurityException;
}
