package ads_mobile_sdk;

import ads.parsing.RequestOverrideHandler;
import ads.parsing.WebViewHost;

import android.webkit.WebViewClient;

import concurrency.CoroutineScopeOwner;

/**
 * The web view client of an ad: scope runs its background work, overrideHandler (if any) answers
 * resource loads itself, configKeys holds the ad config flags.
 */
public class AdWebViewClient extends WebViewClient {
    public final WebViewHost host;
    public final WebViewSettings settings;
    public CoroutineScopeOwner scope;
    public final WebViewClientCallbacks callbacks;
    public final WebViewEventSink eventSink;
    public final ConfigKeys configKeys;
    public RequestOverrideHandler overrideHandler;

    public AdWebViewClient(WebViewHost host, WebViewSettings settings, CoroutineScopeOwner scope, WebViewClientCallbacks callbacks, WebViewEventSink eventSink, GadsConfig config) {
        this.host = host;
        this.settings = settings;
        this.scope = scope;
        this.callbacks = callbacks;
        this.eventSink = eventSink;
        this.configKeys = config;
    }
}
