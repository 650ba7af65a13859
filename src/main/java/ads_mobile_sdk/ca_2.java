package ads_mobile_sdk;

/** An AES-CMAC key of the ad SDK's key registry. */
public final class ca_2 {
}
