package ads_mobile_sdk;

/** Base of the ad SDK's messages. */
public abstract class lt0 {
}
