/*
 * Receives the load result of the primary app open request, stores the ad in the slot, counts
 * failures and reports the request time once.
 */
package mirevel;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import app.ralrorel.IconHelper;
import java.util.Objects;

public final class AppOpenLoadCallback implements AdLoadCallback {
    public final AppAdSlot slot;

    public AppOpenLoadCallback(AppAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        slot.state = "fail";
        error.getMessage();
        Objects.toString(error.getCode());
        AdManager.incrementPrefInt(AdManager.application, "daily_req_ad_no_filled");
        // The time is reported only for a timed request that is still pending; -1 is reported for
        // a failed request.
        if (slot.lastRequestTime <= 0 || !slot.appOpenLoadPending) {
            return;
        }
        IconHelper.trackEvent(AdManager.application, "openapp_ad_req_time", "-1");
        slot.appOpenLoadPending = false;
    }

    @Override
    public final void onAdLoaded(Object object) {
        AppOpenAd ad = (AppOpenAd) object;
        // State is not set here, and no filled counter is raised on success, unlike the secondary
        // callback.
        slot.appOpenAd = ad;
        long now = System.currentTimeMillis();
        if (slot.lastRequestTime > 0 && slot.appOpenLoadPending) {
            long diff = now - slot.lastRequestTime;
            int sec = (int) (diff / 1000);
            // Seconds are rounded up: 2300 ms gives 2, plus 1 for the 300 ms remainder, so 3;
            // exactly 2000 ms gives 2.
            if (diff % 1000 > 0) {
                sec++;
            }
            IconHelper.trackEvent(AdManager.application, "openapp_ad_req_time", "" + sec);
            // Setting -1 makes the elapsed time huge, so the primary interval gate in preload
            // passes at once.
            slot.lastRequestTime = -1L;
            slot.appOpenLoadPending = false;
        }
        slot.notifyLoaded();
    }
}
