package ads_mobile_sdk;

/** An ad request inside the ad SDK. */
public class rz2 {
}
