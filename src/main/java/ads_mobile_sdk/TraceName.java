package ads_mobile_sdk;

/** The names of the SDK's trace spans. */
public enum TraceName {
    CUI_NAME_NATIVE_AD_SIGNAL
}
