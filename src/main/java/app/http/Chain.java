package app.http;

/** The chain an interceptor is called with; the concrete chain is app.pager.RealInterceptorChain. */
public interface Chain {
    Request request();

    Response proceed(Request request);
}
