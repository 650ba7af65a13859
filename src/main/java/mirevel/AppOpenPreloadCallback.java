/*
 * Receives the load result of the secondary app open request from pid2. It keeps thirdAppAdState,
 * thirdAppOpenAd and the filled and unfilled daily counters in step, and reports the request time
 * once under the same event name as the primary.
 */
package mirevel;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import app.ralrorel.IconHelper;
import java.util.Objects;

public final class AppOpenPreloadCallback implements AdLoadCallback {
    public final AppAdSlot slot;

    public AppOpenPreloadCallback(AppAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        slot.thirdAppAdState = "fail";
        error.getMessage();
        Objects.toString(error.getCode());
        AdManager.incrementPrefInt(AdManager.application, "daily_req_ad_no_filled");
        // A failure is reported as -1 only while a timed secondary request is pending.
        if (slot.thirdLastRequestTime <= 0 || !slot.thirdAppLoadPending) {
            return;
        }
        IconHelper.trackEvent(AdManager.application, "openapp_ad_req_time", "-1");
        slot.thirdAppLoadPending = false;
    }

    @Override
    public final void onAdLoaded(Object object) {
        AppOpenAd ad = (AppOpenAd) object;
        slot.thirdAppOpenAd = ad;
        slot.thirdAppAdState = "suc";
        // isAppOpenExpired measures against this load time.
        slot.appOpenShownAt = System.currentTimeMillis();
        AdManager.incrementPrefInt(AdManager.application, "daily_req_ad_filled");
        long now = System.currentTimeMillis();
        if (slot.thirdLastRequestTime > 0 && slot.thirdAppLoadPending) {
            long diff = now - slot.thirdLastRequestTime;
            // Rounded up to whole seconds as for the primary, so 999 ms gives 1.
            int sec = (int) (diff / 1000);
            if (diff % 1000 > 0) {
                sec++;
            }
            IconHelper.trackEvent(AdManager.application, "openapp_ad_req_time", "" + sec);
            // Reset to -1 so the secondary interval check in preload passes next time.
            slot.thirdLastRequestTime = -1L;
            slot.thirdAppLoadPending = false;
        }
        slot.notifyLoaded();
    }
}
