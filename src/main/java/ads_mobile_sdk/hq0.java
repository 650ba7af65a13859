package ads_mobile_sdk;

/** The ad SDK component that an ad belongs to. */
public class hq0 {
}
