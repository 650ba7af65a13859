package mirevel;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Load callback of a slot's interstitial: a loaded ad is kept with the slot's event callback
 * attached; a failure marks the slot "fail" (the next load may ask again) and counts the unfilled
 * request.
 */
public final class AdSlotCallback2 implements AdLoadCallback<InterstitialAd> {
    public final AppAdSlot slot;

    public AdSlotCallback2(AppAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        slot.interstitialAd = ad;
        ad.setAdEventCallback(slot.interstitialEventCallback);
        slot.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        slot.state = "fail";
        slot.interstitialAd = null;
        AdManager.incrementPrefInt(AdManager.application, "daily_req_ad_no_filled");
    }
}
