package store.ui;

import mirevel.AdCallback;

/**
 * What a reward-ad request of the store hears back. Kind 2 is the wallpaper apply button's: listener is
 * that WallpaperApplyClickListener, whose confirm callback applies the wallpaper once the reward is
 * earned (DelayedUpdateTask kind 5). rewarded records that the reward was granted.
 */
public final class RewardAdCallback implements AdCallback {
    public final int kind;
    public final Object listener;
    public boolean rewarded;

    public RewardAdCallback(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onAdReward() {
        rewarded = true;
    }
}
