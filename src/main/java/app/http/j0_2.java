package app.http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.pager.RealInterceptorChain;
import com.lib.request.util.LocalServer;

/**
 * The HTTP client of the request code. {@link #b()} gives a builder whose public fields are set
 * directly: k the disk cache, x/y/z the connect/read/write timeouts in milliseconds, c the
 * interceptors that see each call once, d those that see each network exchange. j0_2(builder)
 * makes the client; Retrofit uses it as its call factory.
 */
public final class j0_2 implements okhttp3.Call.Factory {
    /** One dispatcher and connection pool for every client. */
    private static final okhttp3.OkHttpClient BASE = new okhttp3.OkHttpClient();

    public final okhttp3.OkHttpClient client;
    private final Builder builder;

    public j0_2() {
        this(new Builder());
    }

    public j0_2(Builder builder) {
        this.builder = builder;
        okhttp3.OkHttpClient.Builder real = BASE.newBuilder();
        // first, so that every other interceptor sees the url that is really fetched
        real.addInterceptor(LocalServer.INTERCEPTOR);
        for (Interceptor interceptor : builder.c) {
            real.addInterceptor(adapt(interceptor));
        }
        for (Interceptor interceptor : builder.d) {
            real.addNetworkInterceptor(adapt(interceptor));
        }
        if (builder.k != null) {
            real.cache(builder.k.cache);
        }
        real.connectTimeout(builder.x, TimeUnit.MILLISECONDS);
        real.readTimeout(builder.y, TimeUnit.MILLISECONDS);
        real.writeTimeout(builder.z, TimeUnit.MILLISECONDS);
        this.client = real.build();
    }

    /** A builder holding this client's settings. */
    public Builder b() {
        Builder copy = new Builder();
        copy.k = builder.k;
        copy.x = builder.x;
        copy.y = builder.y;
        copy.z = builder.z;
        copy.c.addAll(builder.c);
        copy.d.addAll(builder.d);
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
        public wc.h k;
        public int x = 10_000;
        public int y = 10_000;
        public int z = 10_000;
        public final List<Interceptor> c = new ArrayList<>();
        public final List<Interceptor> d = new ArrayList<>();
    }
}
