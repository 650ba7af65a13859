package mirevel;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

/** Hears the end of the Mobile Ads start; the slots load on their own schedule, so only a log line. */
public final class AdInitListener implements OnAdapterInitializationCompleteListener {
    @Override
    public void onAdapterInitializationComplete(InitializationStatus status) {
        android.util.Log.d("AdBean", "MobileAds initialized");
    }
}
