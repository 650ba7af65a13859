package ads_mobile_sdk;

/** Base of the ad SDK's errors. */
public class t4_2 extends Exception {
    public t4_2(String message) {
        super(message);
    }
}
