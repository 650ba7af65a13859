package ads_mobile_sdk;

/** Settings of a key deserialization. */
public class ko1 {
}
