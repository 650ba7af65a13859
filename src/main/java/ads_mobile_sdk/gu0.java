package ads_mobile_sdk;

/** The ad could not be rendered: the renderer's message. */
public final class gu0 extends cu0 {
    private final String message;

    public gu0(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
