package ads_mobile_sdk;

/** An ad response inside the ad SDK. */
public class cu0 {
}
