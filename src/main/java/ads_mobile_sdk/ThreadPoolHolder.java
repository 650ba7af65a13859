package ads_mobile_sdk;

/** Holds the SDK's background threads. */
public final class ThreadPoolHolder {
}
