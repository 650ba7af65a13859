package ads.parsing;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public abstract class AdLoadCallback2 {
    public abstract void onAdLoadFailed(LoadAdError loadAdError);

    public abstract Object onAdLoaded(LoadedAd loadedAd, ob.c_2 continuation);

    public abstract void onAdReset();
}
