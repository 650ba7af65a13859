package ads_mobile_sdk;

/** The settings of one ad unit. */
public class AdUnitConfig {
}
