package ads_mobile_sdk;

/** The settings that an ad's web view is made with. */
public class WebViewSettings {
}
