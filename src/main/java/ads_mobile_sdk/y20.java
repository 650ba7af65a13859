package ads_mobile_sdk;

/** The kind of warning shown before a click-through (wire numbers 0 to 5, in this order). */
public enum y20 {
    UNSPECIFIED,
    TAILORED_WARNING_CT_BASE,
    TAILORED_WARNING_CT,
    TAILORED_WARNING_CT_ACCOUNT_INFO,
    TAILORED_WARNING_SUSPICIOUS_BASE,
    TAILORED_WARNING_SUSPICIOUS
}
