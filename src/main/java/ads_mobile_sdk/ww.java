package ads_mobile_sdk;

import java.security.Provider;
import java.security.Security;

/** The device's Conscrypt security provider, under the names it is installed with, or null when there is none. */
public final class ww {
    private static final String[] NAMES = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};

    private ww() {
    }

    public static Provider a() {
        for (String name : NAMES) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }
}
