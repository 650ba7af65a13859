package ads_mobile_sdk;

/** The ad SDK's information could not be fetched. */
public class wt0 extends Exception {
    public wt0(String message) {
        super(message);
    }
}
