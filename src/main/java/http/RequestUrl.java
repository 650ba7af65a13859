package http;

/** The url of a request; {@code i} is the same string as {@code urlString}. */
public final class RequestUrl {
    public final okhttp3.HttpUrl url;
    public final String urlString;
    public final String i;

    public RequestUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.urlString = url.toString();
        this.i = this.urlString;
    }

    @Override
    public String toString() {
        return urlString;
    }
}
