package ads_mobile_sdk;

/** When a failed request is tried again. */
public final class RetryPolicy {
}
