// Stand-in for ironSource / Unity LevelPlay (com.ironsource.sdk:mediationsdk, not served on Maven Central).
// Only the members that the program calls. Initialisation reports failure to the listener the caller
// passes, on the main thread: no ad unit is started, so no ad is loaded or shown.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD
    }

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void init(Context context, String appKey, final InitializationListener listener, AD_UNIT... adUnits) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailed(new IronSourceError(IronSourceError.ERROR_CODE_INIT_FAILED, "Mediation is not available"));
            }
        });
    }

    /** Asks for an interstitial: none is ever loaded, so no interstitial event follows. */
    public static void loadInterstitial() {
    }
}
