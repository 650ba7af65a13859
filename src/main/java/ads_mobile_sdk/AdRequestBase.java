package ads_mobile_sdk;

/** Base of an ad request. */
public abstract class AdRequestBase {
}
