package ads_mobile_sdk;

import ads.parsing.RequestOverrideHandler;

import android.webkit.WebViewClient;

import concurrency.CoroutineScopeOwner;

/**
 * The web view client of an ad: scope runs its background work, overrideHandler (if any) answers
 * resource loads itself.
 */
public class AdWebViewClient extends WebViewClient {
    public CoroutineScopeOwner scope;
    public RequestOverrideHandler overrideHandler;
}
