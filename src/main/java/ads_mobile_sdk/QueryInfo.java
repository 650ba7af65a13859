package ads_mobile_sdk;

/** The query information of one ad request, handed unchanged to its resolvable sources. */
public class QueryInfo {
}
