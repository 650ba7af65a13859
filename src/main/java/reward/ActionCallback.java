package reward;

/** Told when a rewarded ad has granted its reward (ActionRunnable's default branch). */
public interface ActionCallback {
    void onAdReward();
}
