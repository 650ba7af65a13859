package ads.parsing;

import java.security.GeneralSecurityException;

import ads_mobile_sdk.fi2;

/** Serializes key parameters. */
public interface KeyConverter {
    fi2 createSignal(KeyParams params) throws GeneralSecurityException;
}
