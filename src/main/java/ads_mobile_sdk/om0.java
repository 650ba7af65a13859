/*
 * Gives each fixed ad load failure its message text, which a() returns as it was given.
 */
package ads_mobile_sdk;

/** Fixed messages of ad load failures. */
public enum om0 {
    INTERNAL_ERROR("Internal error."),
    WEB_VIEW_DESTROYED_ERROR("The WebView was destroyed.");

    private final String message;

    om0(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
