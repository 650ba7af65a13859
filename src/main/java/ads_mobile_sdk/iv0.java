package ads_mobile_sdk;

/** The state of the ad SDK's initialisation. */
public class iv0 {
}
