package ads.parsing;

import ads_mobile_sdk.fi2;

import java.security.GeneralSecurityException;

/** Serializes key parameters. */
public interface AdSignalProvider {
    fi2 createSignal(KeyParams params) throws GeneralSecurityException;
}
