/*
 * Lets a web view's resource request be answered inside a coroutine: construction only stores the
 * handler, client and request, and invoke hands the request to the handler.
 */
package ads_mobile_sdk;

import ads.parsing.RequestOverrideHandler;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The suspend block that asks the override handler for its own answer to a resource load. */
public final class OverrideResponseTask implements Function2<CoroutineScope, Continuation<? super WebResourceResponse>, Object> {
    public final RequestOverrideHandler handler;
    public final AdWebViewClient client;
    public final WebResourceRequest request;

    public OverrideResponseTask(RequestOverrideHandler handler, AdWebViewClient client, WebResourceRequest request, Continuation<?> continuation) {
        this.handler = handler;
        this.client = client;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super WebResourceResponse> continuation) {
        // Calls the handler directly without suspending, so its response, or null, is the block's
        // result at once.
        return handler.override(request);
    }
}
