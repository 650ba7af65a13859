// Stand-in for cronet-okhttp's CronetInterceptor (com.google.net.cronet:cronet-okhttp needs the Cronet
// engine of play-services, not served here). Only the member that the program calls, under its shrunk
// name: the interceptor's periodic step, which has no engine to act on here.
package com.google.net.cronet.okhttptransport;

public final class CronetInterceptor {
    private CronetInterceptor() {
    }

    public static void a(CronetInterceptor interceptor) {
    }
}
