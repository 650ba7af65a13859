package ads_mobile_sdk;

/** The ad's network request failed with an exception. */
public final class fu0 extends cu0 {
    private final Throwable cause;

    public fu0(Throwable cause) {
        this.cause = cause;
    }

    public Throwable c() {
        return cause;
    }
}
