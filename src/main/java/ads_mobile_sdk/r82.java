package ads_mobile_sdk;

/** Who reports an ad's impression to Open Measurement. */
public enum r82 {
    NONE,
    JAVASCRIPT
}
