package ads_mobile_sdk;

/** Hears the events of an ad's web view. */
public interface WebViewEventSink {
}
