package ads_mobile_sdk;

/** The ad did not load in time: how long was waited, in milliseconds. */
public final class eu0 extends cu0 {
    private final long timeoutMillis;

    public eu0(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public String toString() {
        return "Timed out after " + timeoutMillis + " ms";
    }
}
