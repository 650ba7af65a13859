/*
 * Wraps the body of the response taken from the chain in a ProgressResponseBody that carries the
 * request's URL text and WallpaperDownloader.listener. It then returns the Response its builder
 * makes with that body, so reading the new body counts bytes and posts progress to the main
 * thread.
 */
package app.progress;

import android.os.Handler;

import app.http.Builder;
import app.http.Chain;
import app.http.Interceptor;
import app.http.Request;
import app.http.Response;
import app.pager.RealInterceptorChain;

public final class ProgressInterceptor implements Interceptor {
    @Override // app.http.Interceptor
    public final Response intercept(Chain chain) {
        Request request = ((RealInterceptorChain) chain).e;
        Response response = ((RealInterceptorChain) chain).b(request);
        Builder builder = response.e();
        Handler handler = ProgressResponseBody.mainHandler;
        String url = request.a.i;
        ProgressResponseBody progressResponseBody = new ProgressResponseBody();
        progressResponseBody.url = url;
        progressResponseBody.listener = WallpaperDownloader.listener;
        progressResponseBody.delegate = response.g;
        builder.g = progressResponseBody;
        return builder.b();
    }
}
