package ads_mobile_sdk;

/** A signal the ad SDK sends with its requests. */
public class fi2 {
}
