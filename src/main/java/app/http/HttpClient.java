package app.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.pager.RealInterceptorChain;
import com.lib.request.util.LocalServer;

/**
 * The HTTP client of the request code. {@link #newBuilder()} gives a builder whose public fields
 * are set directly: the disk cache, the connect/read/write timeouts in milliseconds, the
 * interceptors that see each call once and the network interceptors that see each network
 * exchange. HttpClient(builder) makes the client; Retrofit uses it as its call factory.
 */
public final class HttpClient implements okhttp3.Call.Factory {
    /** One dispatcher and connection pool for every client. */
    private static final okhttp3.OkHttpClient BASE = new okhttp3.OkHttpClient();

    public final okhttp3.OkHttpClient client;
    private final Builder builder;

    public HttpClient() {
        this(new Builder());
    }

    public HttpClient(Builder builder) {
        this.builder = builder;
        okhttp3.OkHttpClient.Builder real = BASE.newBuilder();
        // first, so that every other interceptor sees the url that is really fetched
        real.addInterceptor(LocalServer.INTERCEPTOR);
        for (Interceptor interceptor : builder.interceptors) {
            real.addInterceptor(adapt(interceptor));
        }
        for (Interceptor interceptor : builder.networkInterceptors) {
            real.addNetworkInterceptor(adapt(interceptor));
        }
        if (builder.cache != null) {
            real.cache(builder.cache.cache);
        }
        real.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        real.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        real.writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        this.client = real.build();
    }

    /** A builder holding this client's settings. */
    public Builder newBuilder() {
        Builder copy = new Builder();
        copy.cache = builder.cache;
        copy.connectTimeout = builder.connectTimeout;
        copy.readTimeout = builder.readTimeout;
        copy.writeTimeout = builder.writeTimeout;
        copy.interceptors.addAll(builder.interceptors);
        copy.networkInterceptors.addAll(builder.networkInterceptors);
        return copy;
    }

    @Override
    public okhttp3.Call newCall(okhttp3.Request request) {
        return client.newCall(request);
    }

    private static okhttp3.Interceptor adapt(final Interceptor interceptor) {
        return chain -> {
            try {
                return interceptor.intercept(new RealInterceptorChain(chain)).toOkHttp();
            } catch (RealInterceptorChain.ChainIOException e) {
                throw e.cause;
            }
        };
    }

    public static final class Builder {
        public wc.h cache;
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public int writeTimeout = 10_000;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
    }
}
