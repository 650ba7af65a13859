// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.common;

/** The bodies of FullScreenContentEventCallback's optional events, as implementers call them: none does anything. */
public final class c_2 {
    private c_2() {
    }

    /** onAdClicked */
    public static void a(Object callback) {
    }

    /** onAdImpression */
    public static void d(Object callback) {
    }

    /** onAdPaid */
    public static void e(Object callback, AdValue value) {
    }
}
