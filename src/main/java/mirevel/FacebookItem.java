package mirevel;

import com.facebook.ads.InterstitialAd;

/**
 * An Audience Network slot ("fb"). The program's own package drops such slots from the config;
 * where one is kept, it holds the interstitial that AdManager.showAd shows, which stays unloaded
 * here: the Audience Network SDK is not there to load one.
 */
public final class FacebookItem extends AdBean {
    public InterstitialAd interstitialAd;

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public Object getAd() {
        return interstitialAd;
    }
}
