package ads_mobile_sdk;

/** The kinds of a message field's values. */
public enum zn3 {
    STRING, MESSAGE
}
