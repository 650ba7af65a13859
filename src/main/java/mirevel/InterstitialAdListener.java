/*
 * Handles full-screen events for an admob slot and keeps the AppAdSlot's state, the shared
 * interstitialShowing flag and the caller's callback in step with them. On show it calls onAdShow,
 * marks the slot unloaded and counts a daily show. On dismiss it drops the ad, calls onAdClosed
 * and, for app_open and reward_interstitial slots, posts a task on AdManager.handler 2 seconds
 * later. On a failed show it drops the ad and marks the slot unloaded. Clicks, impressions, paid
 * events and app events go to the SDK's default handlers.
 */
package mirevel;

import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

import app.dispatch.DispatchRunnable;

import java.util.Objects;

public final class InterstitialAdListener implements InterstitialAdEventCallback {
    public final AppAdSlot adWrapper;

    public InterstitialAdListener(AppAdSlot appAdSlot) {
        this.adWrapper = appAdSlot;
    }

    @Override
    public final void onAdClicked() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.a(this);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppAdSlot appAdSlot = this.adWrapper;
        Objects.toString(appAdSlot.callback);
        InterstitialAd interstitialAd = appAdSlot.interstitialAd;
        if (interstitialAd != null) {
            // The event callback is detached before the field is cleared, so no more events reach
            // this slot.
            interstitialAd.setAdEventCallback(null);
            appAdSlot.interstitialAd = null;
        }
        AdCallback adCallback = appAdSlot.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        if (TextUtils.equals("interstitial", appAdSlot.type)) {
            AppAdSlot.interstitialShowing = false;
        }
        // The callback is cleared only after onAdClosed, so each show's callback hears one close.
        appAdSlot.callback = null;
        if (TextUtils.equals(appAdSlot.type, "app_open") || TextUtils.equals(appAdSlot.type, "reward_interstitial")) {
            AdManager.getInstance(AdManager.application).getClass();
            AdManager.handler.postDelayed(new DispatchRunnable(this, 3), 2000L);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
        AppAdSlot appAdSlot = this.adWrapper;
        Objects.toString(fullScreenContentError);
        appAdSlot.state = "none";
        InterstitialAd interstitialAd = appAdSlot.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setAdEventCallback(null);
            appAdSlot.interstitialAd = null;
        }
    }

    @Override
    public final void onAdImpression() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.d(this);
    }

    @Override
    public final void onAdPaid(AdValue adValue) {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.e(this, adValue);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppAdSlot appAdSlot = this.adWrapper;
        AdCallback adCallback = appAdSlot.callback;
        if (adCallback != null) {
            adCallback.onAdShow();
        }
        if (TextUtils.equals("interstitial", appAdSlot.type)) {
            AppAdSlot.interstitialShowing = true;
        }
        // The slot is marked unloaded, with lastRequestTime at -1, as soon as its ad is on screen.
        appAdSlot.state = "none";
        appAdSlot.lastRequestTime = -1L;
        AdManager.incrementPrefInt(AdManager.application, "daily_show_ad");
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        com.google.android.libraries.ads.mobile.sdk.interstitial.b_2.a(this, str, str2);
    }
}
