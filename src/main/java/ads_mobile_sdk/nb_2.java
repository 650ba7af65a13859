package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Parses and serializes the parameters of one key type, through the served Tink's serialization registry. */
public class nb_2 {
    public static kb_2 a(fi2 serialized) throws GeneralSecurityException {
        return new kb_2(TinkParams.parse(serialized));
    }

    public static fi2 a(kb_2 params) throws GeneralSecurityException {
        return TinkParams.serialize(params);
    }
}
