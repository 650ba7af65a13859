package ads_mobile_sdk;

/** An input of the ad SDK's mapping functions (DelegatingFunction2, mode other than 0). */
public class oh2 {
}
