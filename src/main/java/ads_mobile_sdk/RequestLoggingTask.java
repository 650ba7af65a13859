/*
 * Logs one resource load of an ad's web view as a coroutine block. The constructor keeps the URL
 * and request, and invoke writes one log line and returns Unit.
 */
package ads_mobile_sdk;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The suspend block that logs one resource load of an ad's web view. */
public final class RequestLoggingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdWebViewClient client;
    public final Uri url;
    public final WebResourceRequest request;

    public RequestLoggingTask(AdWebViewClient client, Uri url, WebResourceRequest request, Continuation<?> continuation) {
        this.client = client;
        this.url = url;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The method part is added only when a request is present. A GET request gives "Ad web
        // view loads GET " followed by the URL, and a null request gives just "Ad web view loads "
        // and the URL.
        zt0.b("Ad web view loads " + (request != null ? request.getMethod() + " " : "") + url);
        // Unit.INSTANCE is the block's finished result, so invoke completes at once without
        // suspending.
        return Unit.INSTANCE;
    }
}
