package ads_mobile_sdk;

/** The payload of an ad response. */
public class t41 {
}
