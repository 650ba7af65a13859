package app.http;

import http.HttpRequest;
import http.RequestBuilder;
import http.RequestUrl;

/**
 * A request as interceptors see it. {@code a} and {@code url} are its url; {@link #a()} and
 * {@link #newBuilder()} start a changed copy.
 */
public class Request {
    public final okhttp3.Request raw;
    public final RequestUrl a;
    public final RequestUrl url;

    protected Request(okhttp3.Request raw) {
        this.raw = raw;
        this.a = new RequestUrl(raw.url());
        this.url = this.a;
    }

    public static HttpRequest of(okhttp3.Request raw) {
        return new HttpRequest(raw);
    }

    public String header(String name) {
        return raw.header(name);
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder(raw);
    }

    public RequestBuilder a() {
        return newBuilder();
    }

    @Override
    public String toString() {
        return raw.toString();
    }
}
