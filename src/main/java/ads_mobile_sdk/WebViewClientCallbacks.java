package ads_mobile_sdk;

/** Hears what an ad's web view client reports. */
public interface WebViewClientCallbacks {
}
