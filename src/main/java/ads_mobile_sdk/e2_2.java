package ads_mobile_sdk;

/** Handles the events of an ad request. */
public class e2_2 {
}
