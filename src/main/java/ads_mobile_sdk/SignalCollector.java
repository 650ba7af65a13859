package ads_mobile_sdk;

/** Collects the signals that go into an ad request. */
public class SignalCollector {
}
