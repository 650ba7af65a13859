package ads_mobile_sdk;

/** The codec that the ad SDK shares between its components. */
public class q52 {
}
