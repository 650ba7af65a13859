package app.pager;

import app.http.Chain;
import app.http.Request;
import http.HttpRequest;
import http.HttpResponse;

/**
 * The chain handed to an interceptor: {@code request} and {@code e} are the request so far;
 * proceed(request) and b(request) run the rest of the chain.
 */
public final class RealInterceptorChain implements Chain {
    private final okhttp3.Interceptor.Chain chain;
    public final HttpRequest request;
    public final HttpRequest e;

    public RealInterceptorChain(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.request = Request.of(chain.request());
        this.e = this.request;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public HttpResponse proceed(Request request) {
        try {
            return app.http.Response.of(chain.proceed(request.raw));
        } catch (java.io.IOException ex) {
            throw new ChainIOException(ex);
        }
    }

    public HttpResponse b(Request request) {
        return proceed(request);
    }

    /** Carries an IOException of the rest of the chain through interceptors that declare none. */
    public static final class ChainIOException extends RuntimeException {
        public final java.io.IOException cause;

        public ChainIOException(java.io.IOException cause) {
            super(cause);
            this.cause = cause;
        }
    }
}
