/*
 * Runs one of three launcher start-up jobs selected by the mode. Mode 0 initialises the IronSource
 * SDK with this class's listeners for interstitial and rewarded-video ads. Mode 1 queues
 * LauncherLoadRunnable mode 2 on the background executor to load ads. Any other mode refreshes the
 * apps drawer. Mode 0 does nothing when UIUtil.isPrimeAdRemove returns true.
 */
package com.model.s.launcher;

import android.content.Context;
import android.text.TextUtils;

import ads.AdCallback;
import ads.AdHelper;
import executor.BackgroundExecutor;

import com.ironsource.mediationsdk.IronSource;
import com.model.s.launcher.util.UIUtil;

public final class LauncherAdsRunnable implements Runnable {
    public final int mode;
    public final Launcher launcher;

    public LauncherAdsRunnable(Launcher launcher, int i) {
        mode = i;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                launcher.getClass();
                if (!UIUtil.isPrimeAdRemove(launcher)) {
                    String advKey = "YOUR_IRONSOURCE_APP_KEY";
                    // If the built-in key is empty, the key saved under bidding_app_key in the
                    // damixgg_pref preferences is used instead, with an empty string as its
                    // default.
                    if (TextUtils.isEmpty(advKey)) {
                        advKey = launcher.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getString("bidding_app_key", "");
                    }
                    AdHelper adHelper = AdHelper.getInstance();
                    IronSource.AD_UNIT[] adUnitArr = new IronSource.AD_UNIT[1];
                    IronSource.AD_UNIT ad_unit = IronSource.AD_UNIT.INTERSTITIAL;
                    adUnitArr[0] = ad_unit;
                    adHelper.getClass();
                    // Setting AdHelper.initialized right after init stops later runs from calling
                    // init again. An empty key skips init and leaves the flag false, so a later
                    // run can try again.
                    if (!AdHelper.isReady() && !AdHelper.initialized && !TextUtils.isEmpty(advKey)) {
                        IronSource.setLevelPlayInterstitialListener(adHelper);
                        IronSource.setLevelPlayRewardedVideoListener(adHelper);
                        IronSource.init(launcher, advKey, new AdCallback());
                        adUnitArr.toString();
                        AdHelper.initialized = true;
                    }
                }
                break;
            }
            case 1: {
                launcher.getClass();
                BackgroundExecutor.execute(new LauncherLoadRunnable(launcher, 2));
                break;
            }
            default: {
                AppsCustomizePagedView appsCustomizePagedView = launcher.mAppsCustomizeContent;
                // Returns quietly when the apps drawer content has not been created yet; any
                // exception thrown by the refresh is swallowed.
                if (appsCustomizePagedView == null) {
                    return;
                }
                try {
                    appsCustomizePagedView.refreshAppsView();
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
