// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.h5;

import android.webkit.WebViewClient;

/** An H5 ad web view client; its events go nowhere here. */
public class H5AdsWebViewClient extends WebViewClient {
    /** Hands an H5 ad event to the client: nothing to do without the SDK. */
    public static void b(H5AdsWebViewClient client, String messageType) {
    }
}
