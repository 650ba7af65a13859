package ads_mobile_sdk;

/**
 * Maps the ad SDK's values to the next value of a chain (DelegatingFunction2). No ad is ever
 * requested here, so there is nothing to map to: each form gives null.
 */
public class hh2 {
    public Object a(fk value) {
        return null;
    }

    public Object a(oh2 value) {
        return null;
    }
}
