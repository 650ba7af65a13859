package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Parses and serializes the parameters and keys of one key type, through the served Tink's serialization registry. */
public class kj1 {
    public static ij1 a(fi2 serialized) throws GeneralSecurityException {
        return new ij1(TinkParams.parse(serialized));
    }

    public static fi2 a(ij1 params) throws GeneralSecurityException {
        return TinkParams.serialize(params);
    }

    public static gj1 a(ei2 serialized, bz2 access) throws GeneralSecurityException {
        return new gj1(TinkKey.parse(serialized, access));
    }

    public static ei2 a(gj1 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }
}
