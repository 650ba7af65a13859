package ads.parsing;

import ads_mobile_sdk.fi2;

import java.security.GeneralSecurityException;

/**
 * Creates a KeyHandle from fi2 parameters and may throw GeneralSecurityException.
 */
public interface KeyCreator {
    KeyHandle createKey(fi2 parameters) throws GeneralSecurityException;
}
