/*
 * Receives full-screen events for the slot's rewarded interstitial ad. It clears the used ad,
 * forwards show and close to the slot's callback and keeps AppAdSlot.interstitialShowing in step
 * for interstitial-type slots. It also counts shows and, for two ad types, schedules a reload.
 */
package mirevel;

import android.text.TextUtils;

import app.dispatch.DispatchRunnable;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;

import java.util.Objects;

public final class RewardedInterstitialEventCallback implements RewardedInterstitialAdEventCallback {
    public final AppAdSlot slot;

    public RewardedInterstitialEventCallback(AppAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void onAdClicked() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.a(this);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Objects.toString(slot.callback);
        // The ad is detached and dropped, so a shown ad is not kept for reuse.
        if (slot.rewardedInterstitialAd != null) {
            slot.rewardedInterstitialAd.setAdEventCallback(null);
            slot.rewardedInterstitialAd = null;
        }
        if (slot.callback != null) {
            slot.callback.onAdClosed();
        }
        if (TextUtils.equals("interstitial", slot.adType)) {
            AppAdSlot.interstitialShowing = false;
        }
        slot.callback = null;
        // skipReload stays true unless adType is app_open or reward_interstitial. Only those two
        // types schedule DispatchRunnable with mode 4 on AdManager.handler, 2000 ms after
        // dismissal.
        boolean skipReload = !TextUtils.equals(slot.adType, "app_open");
        if (skipReload) {
            skipReload = !TextUtils.equals(slot.adType, "reward_interstitial");
        }
        if (skipReload) {
            return;
        }
        AdManager.getInstance(AdManager.application);
        AdManager.handler.postDelayed(new DispatchRunnable(this, 4), 2000L);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        Objects.toString(error);
        // State none lets the next load request run; unlike dismissal, no reload is scheduled and
        // interstitialShowing is left alone.
        slot.state = "none";
        if (slot.rewardedInterstitialAd != null) {
            slot.rewardedInterstitialAd.setAdEventCallback(null);
            slot.rewardedInterstitialAd = null;
        }
        if (slot.callback != null) {
            slot.callback.onAdClosed();
        }
        slot.callback = null;
    }

    @Override
    public final void onAdImpression() {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.d(this);
    }

    @Override
    public final void onAdMetadataChanged() {
        com.google.android.libraries.ads.mobile.sdk.rewarded.a_2.a(this);
    }

    @Override
    public final void onAdPaid(AdValue adValue) {
        com.google.android.libraries.ads.mobile.sdk.common.c_2.e(this, adValue);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Also clears the slot's primary app open ad field.
        slot.appOpenAd = null;
        if (slot.callback != null) {
            slot.callback.onAdShow();
        }
        if (TextUtils.equals("interstitial", slot.adType)) {
            AppAdSlot.interstitialShowing = true;
        }
        // State none and lastRequestTime -1 open the state and interval gates for the next
        // preload; daily_show_ad feeds the daily cap in loadAd and preload.
        slot.state = "none";
        slot.lastRequestTime = -1L;
        AdManager.incrementPrefInt(AdManager.application, "daily_show_ad");
    }
}
