package ads_mobile_sdk;

/** Metadata of an ad response. */
public class ak2 {
}
