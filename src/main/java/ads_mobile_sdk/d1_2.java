package ads_mobile_sdk;

/** When an ad counts as seen ("impression_type"): by its format's own rule, or when the third-party SDK says so. */
public enum d1_2 {
    FORMAT_DEFAULT,
    THIRD_PARTY_SDK_CALLBACK;

    /** The type with the given number; an unknown number gives FORMAT_DEFAULT. */
    public static d1_2 a(int value) {
        d1_2[] values = values();
        return value >= 0 && value < values.length ? values[value] : FORMAT_DEFAULT;
    }
}
