package app.http;

import http.HttpResponse;

/**
 * A response as interceptors see it. {@code f} holds its headers, {@code g} and {@code body} its
 * body; {@link #e()} and {@link #newBuilder()} start a changed copy.
 */
public class Response {
    public final okhttp3.Response raw;
    public final int code;
    public final Headers f;
    public final ResponseBody g;
    public final ResponseBody body;

    protected Response(okhttp3.Response raw, okhttp3.Headers headers, ResponseBody body) {
        this.raw = raw;
        this.code = raw.code();
        this.f = new Headers(headers);
        this.g = body;
        this.body = body;
    }

    public static HttpResponse of(okhttp3.Response raw) {
        return new HttpResponse(raw, raw.headers(), ResponseBody.wrap(raw.body()));
    }

    /** True for codes 200 to 299. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String header(String name) {
        return f.get(name);
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public Builder e() {
        return newBuilder();
    }

    /** The OkHttp response with these headers and this body. */
    public okhttp3.Response toOkHttp() {
        return raw.newBuilder().headers(f.headers).body(ResponseBody.toOkHttp(g)).build();
    }
}
