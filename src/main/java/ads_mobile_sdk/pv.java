package ads_mobile_sdk;

/** Provides an ad request with what it needs from the app. */
public class pv {
}
