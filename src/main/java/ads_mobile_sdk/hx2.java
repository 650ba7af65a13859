package ads_mobile_sdk;

/** The ad request's scheduler; it also hears clicks on the ad's attribution view. */
public class hx2 {
}
