package ads_mobile_sdk;

/** The ad's WebView got an HTTP error: status code, description and the URL that failed. */
public final class ku0 extends cu0 {
    private final int statusCode;
    private final String description;
    private final String url;

    public ku0(int statusCode, String description, String url) {
        this.statusCode = statusCode;
        this.description = description;
        this.url = url;
    }

    public String c() {
        return description;
    }

    public int d() {
        return statusCode;
    }

    public String e() {
        return url;
    }
}
