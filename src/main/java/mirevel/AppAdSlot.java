/*
 * Manages one ad unit per slot instance, chosen by adType: interstitial, rewarded interstitial,
 * rewarded, native or app open. preload and loadAd pass the same gates before asking the ads SDK
 * to load: ads enabled, no parent slot, a Looper on the thread, the daily caps and a minimum
 * request interval. The load and event callback objects held in fields then write results back
 * into state, the ad fields and the timestamps. isReady and getAd read those fields, or defer to
 * parent when one is set. For app open, the slot tracks the foreground activity through activity
 * lifecycle callbacks and shows a primary or secondary ad from onStart, subject to further timing
 * gates.
 */
package mirevel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ralrorel.Analytics;
import app.multi.ObjectWrapper;
import app.tasks.TaskRunnable;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.umeng.analytics.MobclickAgent;

import adconfig.BuildFlags;
import adutil.ConfigUrls;
import java.util.Objects;
import utils.CollectionUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class AppAdSlot extends BaseFragment implements ActionHolder, Application.ActivityLifecycleCallbacks {
    /**
     * Build-time switch; when false, isReady, getAd, loadAd, preload and showAppOpenAd return at
     * once with false, null or nothing.
     */
    public static final boolean enabled = BuildFlags.adsEnabled;
    /**
     * Static, so shared by all slots: the rewarded interstitial event callback sets it while an
     * interstitial-type slot's full-screen ad is showing, and showAppOpenAd returns while it is
     * true.
     */
    public static boolean interstitialShowing = false;
    /**
     * Static and shared; it must be non-negative for showAppOpenAd to show anything, and onStop
     * resets it to -1 when the screen is off.
     */
    public static long lastFullscreenShownAt = -1L;
    public final AdActivityCallback activityCallback = new AdActivityCallback(this);
    public AppOpenAd appOpenAd;
    public long appOpenShownAt;
    /**
     * Weak, so a stored activity can still be garbage collected; it is refreshed on every activity
     * start and resume.
     */
    public WeakReference activityRef;
    public final InterstitialAdListener interstitialEventCallback = new InterstitialAdListener(this);
    public final AdSlotCallback2 interstitialLoadCallback = new AdSlotCallback2(this);
    public final RewardedInterstitialLoadCallback rewardedInterstitialLoadCallback = new RewardedInterstitialLoadCallback(this);
    public final RewardedInterstitialEventCallback rewardedInterstitialEventCallback = new RewardedInterstitialEventCallback(this);
    /**
     * The same show callback class is built with 0 for the primary and 1 for the secondary app
     * open ad, and each is paired with its own load callback.
     */
    public final AdSlotCallback3 appOpenShowCallback = new AdSlotCallback3(this, 0);
    public final AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(this);
    public final AdSlotCallback3 thirdAppOpenShowCallback = new AdSlotCallback3(this, 1);
    public final AppOpenPreloadCallback thirdAppOpenLoadCallback = new AppOpenPreloadCallback(this);
    public InterstitialAd interstitialAd;
    /**
     * Set by onStop; it stays -1 until the first stop, which makes the stop gap in showAppOpenAd
     * very large, so that check passes.
     */
    public long lastStopTime = -1L;
    /**
     * Queue of loaded native ads; getAd hands out the head and removes it, so each ad is returned
     * at most once.
     */
    public final LinkedList nativeAds = new LinkedList();
    public RewardedAd rewardedAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public AppOpenAd thirdAppOpenAd;
    /**
     * State of the secondary app open ad loaded from pid2. It is kept apart from the inherited
     * state of the primary ad and uses the same values: none, loading, suc and fail.
     */
    public String thirdAppAdState = "none";
    /**
     * Cleared after the first primary load result is timed, so openapp_ad_req_time is reported
     * once for the primary request; nothing here sets it back to true.
     */
    public boolean appOpenLoadPending = true;
    /**
     * Same rule as appOpenLoadPending, applied to the secondary request.
     */
    public boolean thirdAppLoadPending = true;

    @Override
    public final boolean isReady() {
        if (!enabled) {
            return false;
        }
        // A slot with a parent only mirrors it; loadAd and preload request nothing for such a
        // slot.
        if (this.parent != null) {
            return this.parent.isReady();
        }
        toString();
        // A held ad of any of these types counts only with state suc. These checks do not consult
        // isStale, unlike the app open path.
        if (interstitialAd != null && TextUtils.equals(this.state, "suc")) {
            return true;
        }
        if (rewardedInterstitialAd != null && TextUtils.equals(this.state, "suc")) {
            return true;
        }
        if (TextUtils.equals(this.state, "suc") && CollectionUtils.isNotEmpty(this.nativeAds)) {
            return true;
        }
        if (rewardedAd != null && TextUtils.equals(this.state, "suc")) {
            return true;
        }
        // App open readiness also requires a fresh ad; see isAppOpenReady.
        if (TextUtils.equals("app_open", this.adType)) {
            return isAppOpenReady();
        }
        return false;
    }

    @Override
    public final Object getAd() {
        if (!enabled) {
            return null;
        }
        if (this.parent != null) {
            return this.parent.getAd();
        }
        toString();
        // Only interstitial and native types are handed out here; rewarded ads go through
        // showRewarded, and every other case yields null.
        if (TextUtils.equals(this.adType, "interstitial") && interstitialAd != null) {
            return interstitialAd;
        }
        if (TextUtils.equals(this.adType, "native") && CollectionUtils.isNotEmpty(this.nativeAds)) {
            // removeFirst hands out the oldest queued ad and drops it from the slot, so the caller
            // owns it from then on.
            return nativeAds.removeFirst();
        }
        return null;
    }

    @Override
    public final void loadAd(ContextWrapper contextWrapper) {
        // The superclass load runs before any gate, even when ads are disabled.
        super.loadAd(contextWrapper);
        if (!enabled) {
            return;
        }
        if (this.parent != null) {
            return;
        }
        // Without a Looper on the calling thread the method returns before making any request.
        if (Looper.myLooper() == null) {
            return;
        }
        Context context = contextWrapper.getApplicationContext();
        int clickCount = AdManager.getPrefInt(context, "daily_click_ad");
        int showCount = AdManager.getPrefInt(context, "daily_show_ad");
        int reqFilled = AdManager.getPrefInt(context, "daily_req_ad_filled");
        int reqNoFilled = AdManager.getPrefInt(context, "daily_req_ad_no_filled");
        // Requests stop only when all three daily counters exceed their limits. For example, with
        // a request limit of 100, 80 filled plus 30 unfilled gives 110, but if either shows or
        // clicks are still within their limit, loading continues.
        int total = reqFilled + reqNoFilled;

        if (total > AdManager.requestLimit) {
            if (showCount > AdManager.showLimit && clickCount > AdManager.clickLimit) {
                return;
            }
        }

        // Both AdManager checks must pass; if either fails, nothing is requested.
        if (!AdManager.showStartupDialog(context)) {
            return;
        }

        if (!AdManager.enabled) {
            return;
        }

        // The interval arrives in seconds, so 30 becomes 30000 ms.
        long minIntervalMs = ConfigUrls.getAdIntervalSeconds(context) * 1000L;

        // For app open the call is skipped only when both the primary and the secondary requests
        // are recent. A timestamp of -1, left after a load, makes the elapsed time huge, so the
        // gate opens.
        if (TextUtils.equals(this.adType, "app_open")) {
            if (System.currentTimeMillis() - this.lastRequestTime < minIntervalMs &&
                System.currentTimeMillis() - this.thirdLastRequestTime < minIntervalMs) {
                return;
            }
        } else {
            long now = System.currentTimeMillis();
            if (now - this.lastRequestTime < minIntervalMs) {
                return;
            }
        }

        // A new request is made only from fail, none, or suc with a stale ad. A state of loading
        // blocks a second concurrent request, and a fresh suc keeps the current ad.
        if (TextUtils.equals(this.adType, "interstitial")) {
            if (TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                AdRequest request = new AdRequest.Builder(this.pid).build();
                InterstitialAd.load(request, this.interstitialLoadCallback);
                this.lastRequestTime = System.currentTimeMillis();
                state = "loading";
            }
        } else if (TextUtils.equals(this.adType, "reward_interstitial")) {
            if (TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                AdRequest request = new AdRequest.Builder(this.pid).build();
                RewardedInterstitialAd.load(request, this.rewardedInterstitialLoadCallback);
                state = "loading";
                this.lastRequestTime = System.currentTimeMillis();
            }
        } else if (!TextUtils.equals(this.adType, "native") && TextUtils.equals(this.adType, "reward")) {
            // A rewarded ad is also requested whenever rewardedAd is null, whatever the state.
            if (rewardedAd == null || TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                toString();
                state = "loading";
                this.lastRequestTime = System.currentTimeMillis();
                AdRequest request = new AdRequest.Builder(this.pid).build();
                // Here the load result goes to an ObjectWrapper built with mode 6, while preload
                // uses RewardedAdListener.
                RewardedAd.load(request, new ObjectWrapper(this, 6));
            }
        }
    }

    @Override
    public final void setAdType(String adType) {
        this.adType = adType;
        // Choosing app open registers the slot for activity lifecycle callbacks so activityRef
        // follows the foreground activity. It then posts a TaskRunnable with mode 7 to the
        // AdManager handler.
        if (TextUtils.equals(adType, "app_open")) {
            AdManager.application.registerActivityLifecycleCallbacks(this);
            AdManager.handler.post(new TaskRunnable(this, 7));
        }
    }

    @Override
    public final boolean showRewarded(Activity activity, AdCallback callback) {
        if (rewardedAd != null) {
            // The cast requires callback to be an Analytics instance; otherwise ClassCastException
            // is thrown before the ad shows.
            this.callback = (Analytics) callback;
            // State none and lastRequestTime -1 let the next preload or loadAd request a new
            // rewarded ad at once, past both the state gate and the interval gate.
            this.state = "none";
            this.lastRequestTime = -1;
            rewardedAd.show(activity, new RewardedAdListener(this));
            return true;
        }
        // Returns false without touching state when no rewarded ad is held.
        return false;
    }

    @Override
    public final void preload(Context context) {
        if (!enabled) {
            return;
        }
        if (this.parent != null) {
            return;
        }
        if (Looper.myLooper() == null) {
            return;
        }
        // Same gates as loadAd, but here the interval is checked before the startup dialog and
        // AdManager.enabled checks, and super.preload is not called.
        context = context.getApplicationContext();
        int clickCount = AdManager.getPrefInt(context, "daily_click_ad");
        int showCount = AdManager.getPrefInt(context, "daily_show_ad");
        int reqFilled = AdManager.getPrefInt(context, "daily_req_ad_filled");
        int reqNoFilled = AdManager.getPrefInt(context, "daily_req_ad_no_filled");
        int total = reqFilled + reqNoFilled;

        if (total > AdManager.requestLimit) {
            if (showCount > AdManager.showLimit && clickCount > AdManager.clickLimit) {
                return;
            }
        }

        long minIntervalMs = ConfigUrls.getAdIntervalSeconds(context) * 1000L;

        // Passes when either the primary or the secondary request is older than the interval; the
        // branch below then decides which of the two is requested.
        if (TextUtils.equals(this.adType, "app_open")) {
            if (System.currentTimeMillis() - this.lastRequestTime < minIntervalMs &&
                System.currentTimeMillis() - this.thirdLastRequestTime < minIntervalMs) {
                return;
            }
        } else {
            long now = System.currentTimeMillis();
            if (now - this.lastRequestTime < minIntervalMs) {
                return;
            }
        }

        if (!AdManager.showStartupDialog(context)) {
            return;
        }

        if (!AdManager.enabled) {
            return;
        }

        toString();
        if (TextUtils.equals(this.adType, "interstitial")) {
            if (TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                AdRequest request = new AdRequest.Builder(this.pid).build();
                InterstitialAd.load(request, this.interstitialLoadCallback);
                this.lastRequestTime = System.currentTimeMillis();
                state = "loading";
            }
        } else if (TextUtils.equals(this.adType, "reward_interstitial")) {
            if (TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                AdRequest request = new AdRequest.Builder(this.pid).build();
                RewardedInterstitialAd.load(request, this.rewardedInterstitialLoadCallback);
                state = "loading";
                this.lastRequestTime = System.currentTimeMillis();
            }
        } else if (TextUtils.equals(this.adType, "app_open")) {
            long now = System.currentTimeMillis();
            // This check uses strictly greater while the earlier gate used less-than, so an
            // elapsed time exactly equal to the interval passes the gate but requests nothing.
            if (now - this.lastRequestTime > minIntervalMs) {
                if (TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                    try {
                        AdRequest request = new AdRequest.Builder(this.pid).build();
                        AppOpenAd.load(request, this.appOpenLoadCallback);
                        state = "loading";
                        this.lastRequestTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.toString();
                        state = "none";
                        MobclickAgent.reportError(context, e);
                    }
                }
            }
            // The secondary ad unit is used only when pid2 is set and is not the string 0.
            if (!TextUtils.isEmpty(this.pid2) && !TextUtils.equals("0", this.pid2)) {
                now = System.currentTimeMillis();
                if (now - this.thirdLastRequestTime <= minIntervalMs) {
                    return;
                }
                // Freshness of the secondary ad is judged by isAppOpenExpired, not isStale.
                if (TextUtils.equals(this.thirdAppAdState, "fail") || TextUtils.equals(this.thirdAppAdState, "none") || (TextUtils.equals(this.thirdAppAdState, "suc") && isAppOpenExpired())) {
                    try {
                        AdRequest request = new AdRequest.Builder(this.pid2).build();
                        AppOpenAd.load(request, this.thirdAppOpenLoadCallback);
                        this.thirdAppAdState = "loading";
                        this.thirdLastRequestTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.toString();
                        this.thirdAppAdState = "none";
                        MobclickAgent.reportError(context, e);
                    }
                }
            }
        } else if (TextUtils.equals(this.adType, "native")) {
            // nothing
        } else if (TextUtils.equals(this.adType, "reward")) {
            if (rewardedAd == null || TextUtils.equals(state, "fail") || TextUtils.equals(state, "none") || (TextUtils.equals(state, "suc") && isStale())) {
                toString();
                AdRequest request = new AdRequest.Builder(this.pid).build();
                state = "loading";
                this.lastRequestTime = System.currentTimeMillis();
                RewardedAd.load(request, new RewardedAdListener(this));
            }
        }
    }

    /**
     * The primary ad is preferred, and the secondary counts only when the primary is not usable.
     * Each needs state suc, a held ad and freshness by its own check.
     */
    public final boolean isAppOpenReady() {
        if (TextUtils.equals(this.state, "suc") && this.appOpenAd != null && !isStale()) {
            return true;
        }
        if (TextUtils.equals(this.thirdAppAdState, "suc") && this.thirdAppOpenAd != null && !isAppOpenExpired()) {
            return true;
        }
        return false;
    }

    // The second app open ad counts as expired when never loaded or loaded more than an hour ago.
    public final boolean isAppOpenExpired() {
        if (this.appOpenShownAt < 0) {
            return true;
        }
        long diff = System.currentTimeMillis() - this.appOpenShownAt;
        return diff > 3600000;
    }

    /**
     * Gates run in this order: ads enabled, AdManager.active false and a live activity in
     * activityRef. Only then come readiness and the timing checks below.
     */
    public final void showAppOpenAd() {
        if (!enabled) {
            return;
        }
        if (AdManager.active) {
            return;
        }
        Activity activity = null;
        if (this.activityRef != null) {
            Reference ref = this.activityRef;
            activity = (Activity) ref.get();
        }
        if (activity == null) {
            return;
        }
        if (isAppOpenReady()) {
            String activityName = this.activityRef != null ? activity.getLocalClassName() : "";
            // Minimum gap after a stop, read in minutes from preferences with 5 as the default. 5
            // × 60000 = 300000 ms, so after a stop two minutes ago (120000 ms) nothing is shown.
            float minutesToWait = AdManager.application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getFloat("openapp_ad_use_third_app_min_d5", 5.0f);
            long timeSinceStop = System.currentTimeMillis() - this.lastStopTime;
            if (timeSinceStop < minutesToWait * 60000.0f) {
                return;
            }
            // Each of these returns without showing: an interstitial is showing,
            // lastFullscreenShownAt is still negative, ConfigUrls refuses the current time, or
            // AdManager is paused.
            if (interstitialShowing) {
                return;
            }
            if (lastFullscreenShownAt < 0) {
                return;
            }
            if (!ConfigUrls.canShowNow(AdManager.application)) {
                return;
            }
            if (AdManager.paused) {
                return;
            }
            // No app open ad is shown over ThemeDownloadActivity, over screens whose name ends in
            // AddItemActivity, or over the ads SDK's own AdActivity.
            if (TextUtils.equals("com.welrovan.theme.store.ThemeDownloadActivity", activityName) || activityName.endsWith("AddItemActivity") || TextUtils.equals("com.google.android.gms.ads.AdActivity", activityName)) {
                return;
            }
            // Same priority as isAppOpenReady, with the primary first. Each ad gets its own show
            // callback before show, so its events reach the matching mode.
            if (TextUtils.equals(this.state, "suc") && this.appOpenAd != null && !isStale()) {
                this.appOpenAd.setAdEventCallback(this.appOpenShowCallback);
                this.appOpenAd.show(activity);
            } else if (TextUtils.equals(this.thirdAppAdState, "suc") && this.thirdAppOpenAd != null && !isAppOpenExpired()) {
                this.thirdAppOpenAd.setAdEventCallback(this.thirdAppOpenShowCallback);
                this.thirdAppOpenAd.show(activity);
            }
            // Recorded with ConfigUrls after either branch has requested a show.
            ConfigUrls.recordAdShown(AdManager.application);
            return;
        }
        // When no ad is ready, AdManager.getInstance is called before AdManager.handler is used,
        // and AdDelayedRunnable with mode 0 is scheduled 2000 ms later.
        AdManager.getInstance(AdManager.application);
        AdManager.handler.postDelayed(new AdDelayedRunnable(this, 0), 2000L);
    }

    /**
     * Only start and resume matter here; the other activity callbacks are required by the
     * interface and left empty.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Objects.toString(activity);
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Does nothing until AdManager is constructed, and it needs a live activity from
        // activityRef.
        if (!AdManager.constructed) {
            return;
        }
        Activity activity = null;
        if (this.activityRef != null) {
            activity = (Activity) this.activityRef.get();
            if (activity != null) {
                android.content.Intent intent = activity.getIntent();
                Objects.toString(intent);
            }
        }
        if (activity == null) {
            return;
        }
        // The brand workaround applies only when the build flag is on, an activity is tracked and
        // the device brand matches a fixed value; otherwise the ad is shown directly.
        if (!BuildFlags.realmeWorkaround || this.activityRef == null || !"realme".equalsIgnoreCase(Build.BRAND)) {
            showAppOpenAd();
            return;
        }
        try {
            View view = activity.getWindow().getDecorView();
            // Otherwise the show goes through the decor view's queue with no delay, so
            // AdDelayedRunnable with mode 1 runs after work already posted to that view's thread;
            // failures are only printed.
            view.postDelayed(new AdDelayedRunnable(this, 1), 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Always recorded, even without the workaround flag, because showAppOpenAd measures its
        // gap from this time.
        this.lastStopTime = System.currentTimeMillis();
        if (!BuildFlags.realmeWorkaround) {
            return;
        }
        try {
            // Exceptions from the window service or display lookup are printed and leave both
            // flags unchanged.
            WindowManager windowManager = (WindowManager) AdManager.application.getSystemService(Context.WINDOW_SERVICE);
            android.view.Display display = windowManager.getDefaultDisplay();
            int displayState = display.getState();
            // Only a stop with the screen off resets lastFullscreenShownAt
            // and sets AdManager.paused, both of which block showAppOpenAd.
            if (displayState != android.view.Display.STATE_OFF) {
                return;
            }
            lastFullscreenShownAt = -1;
            AdManager.paused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
