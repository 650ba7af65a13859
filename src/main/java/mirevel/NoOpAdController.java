/*
 * AdManager variant that never supplies or shows ads: each getter returns null, showRewardAd
 * returns false, and the show, preload and startup methods do nothing.
 */
package mirevel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import app.ralrorel.Analytics;

import com.welrovan.theme.store.SimpleStoreActivity;

public final class NoOpAdController extends AdManager {
    @Override
    public final BaseFragment getRewardInterstitial(ContextWrapper wrapper, boolean requireLoaded) {
        return null;
    }

    @Override
    public final BaseFragment getSettingInterstitial(SimpleStoreActivity activity) {
        return null;
    }

    @Override
    public final BaseFragment getAdToShow(Activity activity) {
        return null;
    }

    @Override
    public final void showAd(AdBean baseFragment, Activity activity, ViewGroup viewGroup) {
    }

    @Override
    public final boolean showRewardAd(Activity activity, AdCallback callback) {
        // false tells the caller no rewarded ad was shown; the callback is never invoked.
        return false;
    }

    @Override
    public final BaseFragment showRewardInterstitialAd(AdBean fragment, Activity activity, Analytics analytics) {
        return null;
    }

    @Override
    public final void preloadAds(Context context) {
    }

    @Override
    public final void loadAdsAtStartup(Context context) {
    }
}
