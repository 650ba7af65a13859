package ads_mobile_sdk;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The suspend block that handles an analytics event that an ad sends as a web request. No
 * analytics are sent in this build, so it answers null and the web view loads the resource itself.
 */
public final class AnalyticsResponseTask implements Function2<CoroutineScope, Continuation<? super WebResourceResponse>, Object> {
    public final AdWebViewClient client;
    public final WebResourceRequest request;

    public AnalyticsResponseTask(AdWebViewClient client, WebResourceRequest request, Continuation<?> continuation) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super WebResourceResponse> continuation) {
        return null;
    }
}
