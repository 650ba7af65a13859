package http;

import app.http.ResponseBody;

/** The concrete response type handed back along an interceptor chain. */
public final class HttpResponse extends app.http.Response {
    public HttpResponse(okhttp3.Response raw, okhttp3.Headers headers, ResponseBody body) {
        super(raw, headers, body);
    }
}
