/*
 * WebView client that checks each resource request in three steps. It first logs the URL in the
 * background. Next, an optional override handler may supply a response. Finally, when a config
 * flag is on, an analytics task may answer. Returning null leaves the request to the WebView's
 * normal loading.
 */
package ads.parsing;

import ads_mobile_sdk.AdWebViewClient;
import ads_mobile_sdk.AnalyticsResponseTask;
import ads_mobile_sdk.ConfigKeys;
import ads_mobile_sdk.GadsConfig;
import ads_mobile_sdk.OverrideResponseTask;
import ads_mobile_sdk.RequestLoggingTask;
import ads_mobile_sdk.WebViewClientCallbacks;
import ads_mobile_sdk.WebViewEventSink;
import ads_mobile_sdk.WebViewSettings;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import concurrency.CoroutineBuilders;
import concurrency.CoroutineScopeOwner;
import coroutines.context.EmptyContext;

public final class WebResourceInterceptor extends AdWebViewClient {
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        // A null request or URL returns null straight away, before any logging starts.
        if (url == null) {
            return null;
        }
        CoroutineScopeOwner coroutineScopeOwner = this.scope;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // Logging is launched on the client's scope without waiting, so it may finish after this
        // method returns.
        CoroutineBuilders.launch(coroutineScopeOwner, null, null, new RequestLoggingTask(this, url, webResourceRequest, null), 3);
        RequestOverrideHandler overrideHandler = this.overrideHandler;
        // WebView calls shouldInterceptRequest on a background thread, and runBlocking holds that
        // thread until the override task finishes. A non-null override response takes priority
        // over the analytics path.
        WebResourceResponse webResourceResponse = (WebResourceResponse) (overrideHandler != null ? CoroutineBuilders.runBlocking(emptyContext, new OverrideResponseTask(overrideHandler, this, webResourceRequest, null)) : null);
        if (webResourceResponse != null) {
            return webResourceResponse;
        }
        ConfigKeys configKeys = this.configKeys;
        configKeys.getClass();
        // The flag defaults to false when the key is absent, so the analytics task answers only
        // when config turns it on; otherwise the method returns null.
        return ((Boolean) configKeys.get("gads_analytics_events_via_webview_requests", Boolean.FALSE, ConfigKeys.BOOLEAN)).booleanValue() ? (WebResourceResponse) CoroutineBuilders.runBlocking(emptyContext, new AnalyticsResponseTask(this, webResourceRequest, null)) : null;
    }

    public WebResourceInterceptor(WebViewHost webViewHost, WebViewSettings webViewSettings, CoroutineScopeOwner coroutineScopeOwner, WebViewClientCallbacks webViewClientCallbacks, WebViewEventSink webViewEventSink, GadsConfig gadsConfig) {
        super(webViewHost, webViewSettings, coroutineScopeOwner, webViewClientCallbacks, webViewEventSink, gadsConfig);
    }
}
