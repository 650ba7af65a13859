package ads_mobile_sdk;

/** Serialized key material. */
public class fi1 {
}
