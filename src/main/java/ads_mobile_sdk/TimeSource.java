package ads_mobile_sdk;

/** Tells the SDK the time. */
public final class TimeSource {
}
