/*
 * Converts one key type's parameters and two of its key classes between serialized form (fi2 for
 * parameters, ei2 for keys) and the ad code's wrappers. Each method hands the work to TinkParams
 * or TinkKey, passes the bz2 access value through unchanged, and lets any GeneralSecurityException
 * reach the caller.
 */
package ads_mobile_sdk;

import java.security.GeneralSecurityException;

/** Parses and serializes the parameters and keys of one key type, through the served Tink's serialization registry. */
public class li0 {
    public static ei0 a(fi2 serialized) throws GeneralSecurityException {
        return new ei0(TinkParams.parse(serialized));
    }

    public static fi2 b(ei0 params) throws GeneralSecurityException {
        return TinkParams.serialize(params);
    }

    public static ji0 a(ei2 serialized, bz2 access) throws GeneralSecurityException {
        return new ji0(TinkKey.parse(serialized, access));
    }

    public static ei2 a(ji0 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }

    /**
     * Named b because a(ei2, bz2) already exists; the same serialized input gives an oi0 here
     * instead of a ji0.
     */
    public static oi0 b(ei2 serialized, bz2 access) throws GeneralSecurityException {
        return new oi0(TinkKey.parse(serialized, access));
    }

    public static ei2 a(oi0 key, bz2 access) throws GeneralSecurityException {
        return TinkKey.serialize(key, access);
    }
}
