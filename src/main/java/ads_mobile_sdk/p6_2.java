package ads_mobile_sdk;

/** The format of an ad, as its response names it ("ad_type"). */
public enum p6_2 {
    UNKNOWN,
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN;

    /** The format with the given upper-case name; any other name gives UNKNOWN. */
    public static p6_2 a(String name) {
        for (p6_2 type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
