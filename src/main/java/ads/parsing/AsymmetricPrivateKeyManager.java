/*
 * Key manager bound to AsymmetricPrivateKey with the ASYMMETRIC_PRIVATE material type; the string
 * argument goes to KeyManagerBase unchanged.
 */
package ads.parsing;

import ads_mobile_sdk.KeyManagerBase;
import ads_mobile_sdk.KeyMaterialType;

public final class AsymmetricPrivateKeyManager extends KeyManagerBase {
    public AsymmetricPrivateKeyManager(final String str) {
        super(str, AsymmetricPrivateKey.class, KeyMaterialType.ASYMMETRIC_PRIVATE);
    }
}
