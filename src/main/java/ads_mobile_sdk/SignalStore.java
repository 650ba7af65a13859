package ads_mobile_sdk;

/** Signals kept between requests. */
public final class SignalStore {
}
