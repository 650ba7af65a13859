package ads_mobile_sdk;

/** Times the collection of signals. */
public final class SignalTimer {
}
