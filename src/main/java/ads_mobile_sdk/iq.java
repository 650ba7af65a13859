package ads_mobile_sdk;

/** An element of a repeated field of the ad SDK's qe message. */
public class iq {
}
