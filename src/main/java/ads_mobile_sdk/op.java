package ads_mobile_sdk;

/** What a signal entry of an ad request carries (wire numbers 0 and 1). */
public enum op {
    UNKNOWN,
    COLLECTED_BIDDING_SIGNAL
}
