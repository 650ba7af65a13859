package ads_mobile_sdk;

/** Where the ad code runs. Outside production a signal with no timeout or flag anywhere throws. */
public enum Environment2 {
    PRODUCTION,
    DEVELOPMENT
}
