package ads_mobile_sdk;

/** Ed25519 key helpers. */
public class bj0 {
}
