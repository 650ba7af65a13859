package ads_mobile_sdk;

/** Parameters of a key derivation. */
public class ei2 {
}
