package ads_mobile_sdk;

/** Configuration values of the ad SDK. */
public class ConfigValues {
}
