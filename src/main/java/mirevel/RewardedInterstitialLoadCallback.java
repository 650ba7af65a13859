/*
 * Receives the load result of the slot's rewarded interstitial request and writes it into the
 * slot.
 */
package mirevel;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Objects;

public final class RewardedInterstitialLoadCallback implements AdLoadCallback {
    public final AppAdSlot slot;

    public RewardedInterstitialLoadCallback(AppAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // fail lets the next loadAd or preload request again, and the no-fill counter feeds the
        // daily cap.
        slot.state = "fail";
        error.getMessage();
        Objects.toString(error.getCode());
        slot.toString();
        AdManager.incrementPrefInt(AdManager.application, "daily_req_ad_no_filled");
    }

    @Override
    public final void onAdLoaded(Object object) {
        RewardedInterstitialAd ad = (RewardedInterstitialAd) object;
        slot.rewardedInterstitialAd = ad;
        // The slot's event callback is attached before notifyLoaded, so show events reach
        // RewardedInterstitialEventCallback; state is not changed here.
        ad.setAdEventCallback(slot.rewardedInterstitialEventCallback);
        slot.notifyLoaded();
    }
}
