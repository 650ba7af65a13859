/*
 * Load and reward callback for an admob rewarded slot. A successful load stores the ad with state
 * "suc" and attaches the slot's activityCallback for screen events. A failed load clears the ad
 * with state "fail". An earned reward goes to the slot's current callback, if it has one.
 */
package mirevel;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

public final class RewardedAdListener implements AdLoadCallback, OnUserEarnedRewardListener {
    public final AppAdSlot adWrapper;

    public RewardedAdListener(AppAdSlot appAdSlot) {
        this.adWrapper = appAdSlot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getMessage();
        AppAdSlot appAdSlot = this.adWrapper;
        appAdSlot.rewardedAd = null;
        appAdSlot.state = "fail";
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        AppAdSlot appAdSlot = this.adWrapper;
        appAdSlot.rewardedAd = rewardedAd;
        appAdSlot.state = "suc";
        // The event callback is attached at load time, before any show.
        rewardedAd.setAdEventCallback(appAdSlot.activityCallback);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdCallback adCallback = this.adWrapper.callback;
        if (adCallback != null) {
            adCallback.onAdReward();
        }
    }
}
