package ads.parsing;

/** The HMAC primitive of the BoringCrypto-backed key type. */
public final class HmacPrimitive {
}
