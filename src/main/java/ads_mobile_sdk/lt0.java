package ads_mobile_sdk;

/** Base of the ad SDK's messages; b holds the fields that the message's schema does not know. */
public abstract class lt0 {
    public gi3 b = gi3.f;
}
