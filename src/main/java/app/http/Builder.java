package app.http;

import headers.HeadersBuilder;
import http.HttpResponse;

/**
 * Rebuilds a response. {@code headers} and {@code f} are the same header list; the body is the one
 * last put in {@code body} or {@code g}. b() is build().
 */
public final class Builder {
    private final Response source;
    public final HeadersBuilder headers;
    public final HeadersBuilder f;
    public ResponseBody body;
    public ResponseBody g;

    public Builder(Response source) {
        this.source = source;
        this.headers = new HeadersBuilder(source.f.headers);
        this.f = this.headers;
        this.body = source.g;
        this.g = source.g;
    }

    public Builder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public Builder header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public HttpResponse build() {
        ResponseBody chosen = g != source.g ? g : body;
        return new HttpResponse(source.raw, headers.build(), chosen);
    }

    public HttpResponse b() {
        return build();
    }
}
