package ads_mobile_sdk;

/** The ad's WebView was destroyed before the ad was ready. */
public final class lu0 extends cu0 {
}
