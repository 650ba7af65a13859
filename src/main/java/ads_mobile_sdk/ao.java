package ads_mobile_sdk;

/** Base of an ad request's settings. */
public abstract class ao {
}
