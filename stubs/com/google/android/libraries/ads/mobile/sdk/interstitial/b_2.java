// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

/** The body of InterstitialAdEventCallback.onAppEvent, as implementers call it: nothing. */
public final class b_2 {
    private b_2() {
    }

    public static void a(Object callback, String name, String data) {
    }
}
