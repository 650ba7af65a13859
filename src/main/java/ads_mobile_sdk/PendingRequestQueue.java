package ads_mobile_sdk;

/** Ad requests that wait for the SDK to be ready. */
public final class PendingRequestQueue {
}
