package ads.parsing;

import ads_mobile_sdk.fi2;

import java.security.GeneralSecurityException;

public interface AdSignalProvider {
    fi2 createSignal(ConfigInfo config) throws GeneralSecurityException;
}
