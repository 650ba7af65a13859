/*
 * Names a key class and a public class, and deserializes a key from an fi1 source using settings
 * and options.
 */
package ads.parsing;

import ads_mobile_sdk.fi1;
import ads_mobile_sdk.ko1;

import java.security.GeneralSecurityException;

public interface KeyTypeHandler {
    Class getKeyClass();
    Object deserializeKey(fi1 source, ko1 settings, KeyOptions options) throws GeneralSecurityException;
    Class getPublicClass();
}
