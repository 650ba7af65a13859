package ads_mobile_sdk;

import com.google.crypto.tink.SecretKeyAccess;

/** Access to a key's secret parts, handed to the key parsers and serializers (null: none). */
public class bz2 {
    public final SecretKeyAccess a;

    public bz2(SecretKeyAccess access) {
        this.a = access;
    }
}
