package ads_mobile_sdk;

/** The media type of an ad measured by Open Measurement. */
public enum d72 {
    UNKNOWN,
    DISPLAY,
    VIDEO
}
