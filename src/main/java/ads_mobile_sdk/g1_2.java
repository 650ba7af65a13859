package ads_mobile_sdk;

/** When a showable ad counts as seen ("showable_impression_type"): by its format's own rule, or when the third-party SDK says so. */
public enum g1_2 {
    FORMAT_DEFAULT,
    THIRD_PARTY_SDK_CALLBACK;

    /** The type with the given number; an unknown number gives FORMAT_DEFAULT. */
    public static g1_2 a(int value) {
        g1_2[] values = values();
        return value >= 0 && value < values.length ? values[value] : FORMAT_DEFAULT;
    }
}
