package ads_mobile_sdk;

/** Watches an ad request's progress. */
public class gb2 {
}
