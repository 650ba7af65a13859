package ads_mobile_sdk;

/** Metrics waiting to be sent. */
public final class MetricsBuffer {
}
