package mirevel;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

/**
 * Full-screen events of a slot's rewarded ad: the slot's callback hears the show and the close, the
 * daily show and click counters go up, and a closed or failed ad is dropped so the next load can
 * go out.
 */
public final class AdActivityCallback implements RewardedAdEventCallback {
    public final AppAdSlot slot;

    public AdActivityCallback(AppAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (slot.callback != null) {
            slot.callback.onAdShow();
        }
        AdManager.incrementPrefInt(AdManager.application, "daily_show_ad");
    }

    @Override
    public void onAdClicked() {
        AdManager.incrementPrefInt(AdManager.application, "daily_click_ad");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdCallback callback = slot.callback;
        dropAd();
        slot.callback = null;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        dropAd();
    }

    private void dropAd() {
        if (slot.rewardedAd != null) {
            slot.rewardedAd.setAdEventCallback(null);
            slot.rewardedAd = null;
        }
        slot.state = "none";
    }
}
