package ads_mobile_sdk;

/** The configuration of one ad of a response. */
public class h1_2 {
}
