package ads_mobile_sdk;

/** Options of a key derivation. */
public class bz2 {
}
