package mirevel;

/**
 * What a caller of an ad slot hears back: the ad was shown, the user earned its reward, the ad was
 * closed. Every event is optional; Analytics and its subclasses override the ones they need.
 */
public interface AdCallback {
    default void onAdShow() {
    }

    default void onAdReward() {
    }

    default void onAdClosed() {
    }
}
