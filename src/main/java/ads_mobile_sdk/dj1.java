package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Builds the primitive of one key type (the key type is named by its caller), as the served Tink builds it. */
public class dj1 {
    public static Object a(rj1 key) throws GeneralSecurityException {
        return TinkKey.primitive(key);
    }
}
