package ads_mobile_sdk;

/** Makes the parts of an ad request. */
public class uf0 {
}
