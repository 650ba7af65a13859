package ads_mobile_sdk;

/** A value that the ad SDK's future callbacks hand on. */
public class u33 {
}
