package ads_mobile_sdk;

/** The kinds of value that the ad SDK reads a config flag as; j is a duration in milliseconds. */
public final class yn {
    public static final yn j = new yn();

    private yn() {
    }
}
