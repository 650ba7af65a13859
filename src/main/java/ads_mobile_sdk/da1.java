package ads_mobile_sdk;

/** The kind of an ad load failure that callers test for. */
public enum da1 {
    INTERNAL_ERROR
}
