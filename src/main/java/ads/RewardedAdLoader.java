package ads;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

/**
 * Holds one rewarded ad while it loads and after: the loaded ad (null until one loads or after a
 * failure), the load state ("suc" or "fail" once the load callback has answered, empty before) and
 * the callback that the loaded ad reports its events to.
 */
public class RewardedAdLoader {
    public RewardedAd rewardedAd;
    public String loadState = "";
    public RewardedAdEventCallback rewardedCallback;
}
