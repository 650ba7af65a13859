package ads_mobile_sdk;

/** The options of one ad request, handed unchanged from the request to its resolvable sources. */
public class RequestOptions {
}
