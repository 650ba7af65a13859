package ads_mobile_sdk;

/** The hash functions that keys of the ad SDK name. */
public enum HashType {
    UNKNOWN_HASH,
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
