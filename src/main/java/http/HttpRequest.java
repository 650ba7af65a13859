package http;

/** The concrete request type handed along an interceptor chain. */
public final class HttpRequest extends app.http.Request {
    public HttpRequest(okhttp3.Request raw) {
        super(raw);
    }
}
