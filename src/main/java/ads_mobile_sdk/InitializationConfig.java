package ads_mobile_sdk;

/** The ad SDK session's start settings. */
public class InitializationConfig {
}
