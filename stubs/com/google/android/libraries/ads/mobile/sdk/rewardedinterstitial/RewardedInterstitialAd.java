// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;

public final class RewardedInterstitialAd {
    private RewardedInterstitialAdEventCallback adEventCallback;

    private RewardedInterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedInterstitialAd> callback) {
        LoadAdError.reportNoFill(callback);
    }

    public RewardedInterstitialAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(RewardedInterstitialAdEventCallback callback) {
        this.adEventCallback = callback;
    }

    /** Shows nothing and grants no reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
