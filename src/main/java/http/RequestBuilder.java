package http;

import headers.HeadersBuilder;

/** Rebuilds a request with changed headers; {@code c(name, value)} is header and b() is build(). */
public final class RequestBuilder {
    private final okhttp3.Request raw;
    public final HeadersBuilder c;

    public RequestBuilder(okhttp3.Request raw) {
        this.raw = raw;
        this.c = new HeadersBuilder(raw.headers());
    }

    /** Replaces every value of name. */
    public RequestBuilder header(String name, String value) {
        c.set(name, value);
        return this;
    }

    public RequestBuilder c(String name, String value) {
        return header(name, value);
    }

    public HttpRequest build() {
        return new HttpRequest(raw.newBuilder().headers(c.build()).build());
    }

    public HttpRequest b() {
        return build();
    }
}
