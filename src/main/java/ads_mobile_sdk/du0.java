package ads_mobile_sdk;

/** The ad load failed with an exception, with an optional message that describes it better. */
public final class du0 extends cu0 {
    private final Throwable cause;
    private final String message;

    public du0(Throwable cause, String message) {
        this.cause = cause;
        this.message = message;
    }

    public Throwable c() {
        return cause;
    }

    public String d() {
        return message;
    }
}
