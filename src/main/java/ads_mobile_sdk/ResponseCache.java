package ads_mobile_sdk;

/** Ad responses kept for reuse. */
public final class ResponseCache {
}
