package ads_mobile_sdk;

/** No ad came back for the request: the reason. */
public final class ju0 extends cu0 {
    private final String message;

    public ju0(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
