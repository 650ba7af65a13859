package com.lib.request.util;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The setting that points the program's servers at a server on this machine. When the system
 * property {@value #PROPERTY} holds a base url such as "http://127.0.0.1:8765", a request to a host
 * under ".example" goes to that server instead, with the host as the first path segment:
 * https://files.example/clock/a?v=1 is fetched as http://127.0.0.1:8765/files.example/clock/a?v=1.
 * Without the property every url is fetched as written.
 */
public final class LocalServer {
    public static final String PROPERTY = "launcher.server";

    public static final Interceptor INTERCEPTOR = chain -> {
        okhttp3.Request request = chain.request();
        HttpUrl target = rewrite(request.url());
        if (target != request.url()) {
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    };

    private LocalServer() {
    }

    /** The base url of the local server, or null when none is set. */
    public static HttpUrl base() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(value.trim());
    }

    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl base = base();
        String host = url.host();
        if (base == null || !(host.endsWith(".example") || host.equals("example"))) {
            return url;
        }
        HttpUrl.Builder builder = base.newBuilder().addPathSegment(host);
        for (String segment : url.pathSegments()) {
            builder.addPathSegment(segment);
        }
        return builder.encodedQuery(url.encodedQuery()).build();
    }

    /** The same mapping for code that opens urls itself; a string that is no http url is kept. */
    public static String rewrite(String url) {
        HttpUrl parsed = url != null ? HttpUrl.parse(url) : null;
        return parsed == null ? url : rewrite(parsed).toString();
    }
}
