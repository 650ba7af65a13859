package mirevel;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

/**
 * Full-screen events of an app-open ad, unit 0 (the slot's first unit) or 1 (its second): the show
 * and click are counted, and a closed or failed ad is dropped so that unit loads again.
 */
public final class AdSlotCallback3 implements AppOpenAdEventCallback {
    public final AppAdSlot owner;
    public final int unit;

    public AdSlotCallback3(AppAdSlot owner, int unit) {
        this.owner = owner;
        this.unit = unit;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.incrementPrefInt(AdManager.application, "daily_show_ad");
    }

    @Override
    public void onAdClicked() {
        AdManager.incrementPrefInt(AdManager.application, "daily_click_ad");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dropAd();
        if (AdManager.application != null) {
            owner.preload(AdManager.application);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        dropAd();
    }

    private void dropAd() {
        if (unit == 0) {
            owner.appOpenAd = null;
            owner.state = "none";
        } else {
            owner.thirdAppOpenAd = null;
            owner.thirdAppAdState = "none";
        }
    }
}
