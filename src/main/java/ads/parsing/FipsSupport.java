package ads.parsing;

import com.google.crypto.tink.config.TinkFips;

/** Which primitives may be used when Tink runs in FIPS-only mode. */
public final class FipsSupport {
    private FipsSupport() {
    }

    /** HMAC needs the BoringCrypto module in FIPS-only mode; outside it, it may always be used. */
    public static boolean isHmacSupported() {
        return !TinkFips.useOnlyFips() || com.google.crypto.tink.config.internal.TinkFipsUtil.fipsModuleAvailable();
    }

    /** Ed25519 is no FIPS primitive, so it may be used only outside FIPS-only mode. */
    public static boolean isEd25519Supported() {
        return !TinkFips.useOnlyFips();
    }
}
