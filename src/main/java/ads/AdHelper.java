package ads;

import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * The ironSource / LevelPlay side of the ads: one instance, registered as the interstitial and
 * rewarded-video listener when the mediation is started (LauncherAdsRunnable mode 0).
 * {@link #initialized} is set once the start was asked for; {@link #isReady()} tells whether an
 * interstitial has been loaded, which only a mediation event could report.
 */
public final class AdHelper implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {
    private static final AdHelper INSTANCE = new AdHelper();

    public static boolean initialized = false;
    private static boolean interstitialReady = false;

    private AdHelper() {
    }

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isReady() {
        return interstitialReady;
    }

    /**
     * Asks for an interstitial once the mediation has been started. Nothing is asked for before
     * that; with no mediation event ever arriving, none becomes ready.
     */
    public static void load() {
        if (!initialized || interstitialReady) {
            return;
        }
        com.ironsource.mediationsdk.IronSource.loadInterstitial();
    }
}
