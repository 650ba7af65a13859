package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Parses and serializes the parameters and keys of one key type, through the served Tink's serialization registry. */
public class ea_2 {
    public static z9_2 a(fi2 serialized) throws GeneralSecurityException {
        return new z9_2(TinkParams.parse(serialized));
    }

    public static fi2 a(z9_2 params) throws GeneralSecurityException {
        return TinkParams.serialize(params);
    }

    public static u9_2 a(ei2 serialized, bz2 access) throws GeneralSecurityException {
        return new u9_2(TinkKey.parse(serialized, access));
    }

    public static ei2 a(u9_2 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }
}
