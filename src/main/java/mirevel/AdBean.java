package mirevel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * One ad slot of the config: where it is placed, which network serves it (source "admob", "fb" or
 * the program's own apps, "zmob"), its type ("interstitial", "reward", "reward_interstitial",
 * "app_open", "native") and ad unit ids (pid, pid2). A slot that shares its pid with an earlier one
 * points at it through primary. state is "none", "loading", "suc" or "fail"; lastRequestTime is
 * when the last load was asked for (-1: none yet, or a new one may go out at once).
 * The subclasses do the loading and showing; this base class loads nothing and is never ready.
 */
public abstract class AdBean {
    /** A loaded ad is kept for at most an hour before it counts as stale and is loaded again. */
    public static final long STALE_AFTER_MS = 3600000L;

    public String place;
    public String source;
    public String type;
    public String adType;
    public String pid;
    public String pid2;
    public AdBean primary;
    /** The slot this one stands for; set, it answers isReady and getAd, and this one loads nothing. */
    public AdBean parent;
    public String state = "none";
    public long lastRequestTime = -1L;
    public long thirdLastRequestTime = -1L;
    /** When the ad in use was loaded, -1 when none is. */
    public long loadedAt = -1L;
    /** Who hears the show, reward and close of the ad being shown. */
    public AdCallback callback;

    public boolean isReady() {
        return false;
    }

    public Object getAd() {
        return null;
    }

    /** Records the type, then lets the subclass set itself up for it (setAdType). */
    public void setType(String type) {
        this.type = type;
        setAdType(type);
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /** Asks for an ad for an activity (a slot that is not ready is loaded again this way). */
    public void loadAd(ContextWrapper contextWrapper) {
    }

    /** Asks for an ad ahead of its use. */
    public void preload(Context context) {
    }

    /** loadAd for an activity. */
    public void show(Activity activity) {
        loadAd(activity);
    }

    /** preload, as AdManager.preloadAds schedules it. */
    public void prepare(Context context) {
        if (context != null) {
            preload(context);
        }
    }

    /** Shows the rewarded ad of the slot; false when it has none. */
    public boolean show(Activity activity, AdCallback callback) {
        return showRewarded(activity, callback);
    }

    public boolean showRewarded(Activity activity, AdCallback callback) {
        return false;
    }

    /** Whether the loaded ad is older than an hour. */
    public boolean isStale() {
        return loadedAt < 0 || System.currentTimeMillis() - loadedAt > STALE_AFTER_MS;
    }

    /** An ad came in: the slot is ready ("suc") from now on, and the filled request is counted. */
    public void notifyLoaded() {
        state = "suc";
        loadedAt = System.currentTimeMillis();
        AdManager.incrementPrefInt(AdManager.application, "daily_req_ad_filled");
    }

    @Override
    public String toString() {
        return "AdBean{" + source + " " + type + " " + place + " " + pid + " " + state + "}";
    }

    /** Sets the slot's state (app.background.BackgroundTask kinds 1 and 2 set AdManager.DEFAULT); nothing makes those kinds. */
    public void update(String state) {
        this.state = state;
    }
}
