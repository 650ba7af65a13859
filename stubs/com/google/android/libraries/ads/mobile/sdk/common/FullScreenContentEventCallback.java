// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.common;

/** The events of a full-screen ad; every one is optional. */
public interface FullScreenContentEventCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid(AdValue value) {
    }
}
