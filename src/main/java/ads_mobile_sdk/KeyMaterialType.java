package ads_mobile_sdk;

/** What the key material of a key type is. */
public enum KeyMaterialType {
    SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
