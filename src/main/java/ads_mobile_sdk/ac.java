package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Parses and serializes the parameters and keys of one key type, through the served Tink's serialization registry. */
public class ac {
    public static zb_2 a(fi2 serialized) throws GeneralSecurityException {
        return new zb_2(TinkParams.parse(serialized));
    }

    public static fi2 a(zb_2 params) throws GeneralSecurityException {
        return TinkParams.serialize(params);
    }

    public static ub_2 a(ei2 serialized, bz2 access) throws GeneralSecurityException {
        return new ub_2(TinkKey.parse(serialized, access));
    }

    public static ei2 a(ub_2 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }
}
