package ads_mobile_sdk;

/** The size asked for in an ad request, handed unchanged to its resolvable sources. */
public class AdDimensions {
}
