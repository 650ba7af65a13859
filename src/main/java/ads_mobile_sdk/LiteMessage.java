package ads_mobile_sdk;

/** Base of the ad SDK's settings messages. */
public abstract class LiteMessage extends lt0 {
}
