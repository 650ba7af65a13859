// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk, not served on
// Maven Central). Only the members that the program calls. No ad is ever loaded: every load reports
// "no fill" to the callback the caller passes, on the main thread; nothing is shown and no reward is granted.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class RewardedAd {
    private RewardedAdEventCallback adEventCallback;

    private RewardedAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        LoadAdError.reportNoFill(callback);
    }

    public RewardedAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(RewardedAdEventCallback callback) {
        this.adEventCallback = callback;
    }

    /** Shows nothing and grants no reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
