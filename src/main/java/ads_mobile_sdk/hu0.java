package ads_mobile_sdk;

/** The ad's request was invalid: the reason. */
public final class hu0 extends cu0 {
    private final String message;

    public hu0(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
