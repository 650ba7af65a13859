package ads_mobile_sdk;

/** The size of an ad or of its container, as an ad response lists it ("ad_sizes", "container_sizes"). */
public class n1_2 {
}
