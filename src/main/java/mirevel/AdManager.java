/*
 * Builds the app's list of ad slots from the JSON config string held in ConfigUrls, and picks
 * which ready slot to show for each request. The constructor creates the main-thread handler and
 * parses the config into ads, adsByPid and adsByPlace. It also sends the previous day's counters
 * as analytics events when the day of year changes, and reads the request, show and click caps.
 * The getter methods scan ads front to back and return the first ready slot that matches. Each
 * not-ready match they pass gets a load task, posted on handler at 2-second steps. showAd and the
 * reward methods then display the chosen slot, and the daily counters are kept as ints in the
 * damixgg_pref preferences file.
 */
package mirevel;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.welrovan.theme.store.SimpleStoreActivity;

import adconfig.AppItem;
import adconfig.ConfigUrls;
import app.ads.MultiCallback;
import app.dispatch.BackgroundTask;
import app.ralrorel.Analytics;
import app.ralrorel.IconHelper;
import app.task.PrefsCache;
import event.AdSessionListener;
import event.BackgroundExecutor;
import util.CollectionUtils;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager implements AdSessionListener {
    public static boolean active = true;
    public static Application application = null;
    public static AdManager instance = null;
    /**
     * Main-thread handler created in the constructor. The getters post delayed load tasks to it
     * and skip posting while it is null; preloadAds needs it to be set already.
     */
    public static Handler handler;
    public static boolean initialized = false;
    public static boolean ready = false;
    public static boolean enabled = true;
    public static boolean paused = false;
    public static String appId = ""; // AdMob app id, overridden by the config's ad_g_appid
    public static boolean dialogShown = false;
    /**
     * Set after the first loadAdConfig pass that runs while AppAdSlot.enabled is true, even when
     * the app id was empty, so the mobile ads SDK initialize call runs at most once per instance.
     */
    public boolean appIdInitialized;
    /**
     * Set as the constructor's last step. Until then getInstance returns a NoOpAdController
     * instead of building an AdManager.
     */
    public static boolean constructed = false;
    /**
     * Every accepted slot, first in config order and then reordered by prioritySource. The getters
     * scan it from the front, so its order decides which ready slot wins.
     */
    public final ArrayList ads = new ArrayList();
    /**
     * Ordering rule taken from the config's ad_priority_source. A value of "0" keeps config order,
     * "admob" or "fb" sorts with AdPriorityComparator, and "admob_fb" or "fb_admob" interleaves
     * the two sources; any other value also keeps config order.
     */
    public String prioritySource = "0";
    /**
     * The three caps come from ad_req_max, ad_show_max and ad_click_max in the constructor. They
     * default to 200, 80 and 20 when the key is absent.
     */
    public static int requestLimit;
    public static int showLimit;
    public static int clickLimit;
    public final LinkedList pendingAds = new LinkedList();
    /**
     * Slots grouped by their ad_place, in the order they were added. showRewardAd reads the
     * "reward_1" and "reward_2" lists, and an empty map tells the constructor, preloadAds and
     * loadAdsAtStartup that the config has not been parsed yet.
     */
    public final HashMap adsByPlace = new HashMap();
    /**
     * Holds the first slot seen for each pid. A later slot with the same pid gets that first slot
     * as its primary and is not stored here.
     */
    public final HashMap adsByPid = new HashMap();

    public AdManager() {
    }

    /**
     * Reads the counter, or 0 when it is absent, and writes value plus one through PrefsCache's
     * async setter; for example, a stored 4 becomes 5. A null application does nothing.
     */
    public static void incrementPrefInt(Application application, String str) {
        if (application == null) {
            return;
        }
        SharedPreferences preferences = application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        PrefsCache.getInstance(application).setIntAsync(preferences.getInt(str, 0) + 1, "damixgg_pref", str);
    }

    /**
     * When dialogShown is false, the a_2 task with argument 2 is handed to BackgroundExecutor if
     * this runs on the main thread, and run inline otherwise. The return value is the ready flag
     * as it stands, not a result of that task.
     */
    public static boolean showStartupDialog(Context context) {
        if (!dialogShown) {
            androidx.appcompat.app.a_2 dispatchRunnable = new androidx.appcompat.app.a_2(context, 2);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundExecutor.execute(dispatchRunnable);
            } else {
                dispatchRunnable.run();
            }
        }
        return ready;
    }

    /**
     * Returns 0 both for a null context and for a key that was never written.
     */
    public static int getPrefInt(Context context, String str) {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt(str, 0);
    }

    /**
     * The error log only warns and does not stop the call. While constructed is false, or when the
     * constructor throws, a new NoOpAdController is returned and nothing is cached. Otherwise one
     * AdManager is built on first use and then reused.
     */
    public static AdManager getInstance(Context context) {
        if (!initialized) {
            Log.e("AdBean", "\u9700\u8981\u5148\u8c03\u7528initAdManager\u65b9\u6cd5");
            Log.e("AdBean", "\u9700\u8981\u5148\u8c03\u7528initAdManager\u65b9\u6cd5");
            Log.e("AdBean", "\u9700\u8981\u5148\u8c03\u7528initAdManager\u65b9\u6cd5");
            Log.e("AdBean", "\u9700\u8981\u5148\u8c03\u7528initAdManager\u65b9\u6cd5");
            Log.e("AdBean", "\u9700\u8981\u5148\u8c03\u7528initAdManager\u65b9\u6cd5");
        }
        if (!constructed) {
            return new NoOpAdController();
        }
        if (instance == null) {
            try {
                instance = new AdManager(context);
            } catch (Exception unused) {
                return new NoOpAdController();
            }
        }
        return instance;
    }

    /**
     * Step order matters here. application is captured first, the handler exists before
     * loadAdConfig and showStartupDialog run, and constructed is set last, so a constructor that
     * throws leaves it false.
     */
    public AdManager(Context context) {
        if (application == null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            }
        }
        Context applicationContext2 = context.getApplicationContext();
        long lastRequestTime = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getLong("last_req_times", -1L);
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            File file = new File(externalCacheDir, "da_cache");
            // Starts a background refresh when da_mix.json is missing from the external cache's
            // da_cache folder, or when the last request is more than 43,200,000 ms (12 hours) old.
            // A never-written time of -1 always counts as stale, and no refresh is started when
            // there is no external cache directory.
            if (!new File(file, "da_mix.json").exists() || System.currentTimeMillis() - lastRequestTime > 43200000) {
                IconHelper.postRunnable(new androidx.appcompat.app.a_2(applicationContext2, 5), null);
            }
        }
        Handler handler2 = new Handler(Looper.getMainLooper());
        handler = handler2;
        // DelayedRunnable(0) runs on the main thread 5 seconds after construction.
        handler2.postDelayed(new DelayedRunnable(0), 5000L);
        // A fresh instance always has an empty adsByPlace, so the config is parsed here. A JSON
        // error is only printed, and the slot lists keep whatever was added before it.
        if (this.adsByPlace.size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        IconHelper.initNetworkMonitor(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Day of year runs 1 to 366, so a stored 0 means no day has been recorded yet.
        int storedDay = sharedPreferences.getInt("upload_current_day", 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The first run only records today. On a later day, the four daily counters are sent as
        // events, removed, and today is stored in the same commit. For example, with a stored day
        // of 45 and today 46, the counts are sent, 46 is stored and the counters start again from
        // 0.
        if (storedDay == 0) {
            PrefsCache.getInstance(context).setIntAsync(today, "damixgg_pref", "upload_current_day");
        } else if (today != storedDay) {
            StringBuilder sb = new StringBuilder();
            sb.append(sharedPreferences.getInt("daily_req_ad_filled", 0));
            IconHelper.trackEvent(context, "ad_req_filled_para", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(sharedPreferences.getInt("daily_req_ad_no_filled", 0));
            IconHelper.trackEvent(context, "ad_req_no_filled_para", sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(sharedPreferences.getInt("daily_show_ad", 0));
            IconHelper.trackEvent(context, "ad_show_para", sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append(sharedPreferences.getInt("daily_click_ad", 0));
            IconHelper.trackEvent(context, "ad_click_para", sb4.toString());
            PrefsCache prefsCache = PrefsCache.getInstance(context);
            prefsCache.putInt(today, "damixgg_pref", "upload_current_day");
            prefsCache.remove("damixgg_pref", "daily_click_ad");
            prefsCache.remove("damixgg_pref", "daily_show_ad");
            prefsCache.remove("damixgg_pref", "daily_req_ad_no_filled");
            prefsCache.remove("damixgg_pref", "daily_req_ad_filled");
            prefsCache.commit("damixgg_pref");
        }
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // contains is checked first, so the hard-coded default is used when the key has never been
        // stored.
        if (sharedPreferences2.contains("ad_req_max")) {
            requestLimit = sharedPreferences2.getInt("ad_req_max", 200);
        } else {
            requestLimit = 200;
        }
        SharedPreferences sharedPreferences3 = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        if (sharedPreferences3.contains("ad_show_max")) {
            showLimit = sharedPreferences3.getInt("ad_show_max", 80);
        } else {
            showLimit = 80;
        }
        SharedPreferences sharedPreferences4 = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        if (sharedPreferences4.contains("ad_click_max")) {
            clickLimit = sharedPreferences4.getInt("ad_click_max", 20);
        } else {
            clickLimit = 20;
        }
        // Runs the startup dialog task before constructed is set.
        showStartupDialog(context);
        constructed = true;
    }

    /**
     * Returns the first ready slot of type reward_interstitial, or null. Each not-ready one met
     * before it gets a BackgroundTask (mode 2) posted 2 s, 4 s, 6 s and so on apart, so loads are
     * staggered; slots after a ready one are not queued. When z is true, ConfigUrls.canShowAd must
     * pass first.
     */
    public AdBean getRewardInterstitial(ContextWrapper contextWrapper, boolean z) {
        ArrayList arrayList = this.ads;
        if (arrayList.size() <= 0) {
            return null;
        }
        if (z && !ConfigUrls.canShowAd(contextWrapper)) {
            return null;
        }
        Iterator it = arrayList.iterator();
        int i2 = 1;
        while (it.hasNext()) {
            AdBean adBean = (AdBean) it.next();
            if (TextUtils.equals(adBean.type, "reward_interstitial")) {
                if (adBean.isReady()) {
                    return adBean;
                }
                if (handler != null) {
                    handler.postDelayed(new BackgroundTask(adBean, 2, contextWrapper, false), i2 * 2000);
                }
                i2++;
            }
        }
        return null;
    }

    /**
     * Works like getRewardInterstitial, but looks for interstitial slots placed at "setting". It
     * always checks canShowAd, and queues TaskRunnable(2, ...) for each not-ready match before the
     * ready one.
     */
    public AdBean getSettingInterstitial(SimpleStoreActivity simpleStoreActivity) {
        ArrayList arrayList = this.ads;
        if (arrayList.size() == 0) {
            return null;
        }
        if (!ConfigUrls.canShowAd(simpleStoreActivity)) {
            return null;
        }
        Iterator it = arrayList.iterator();
        int i = 1;
        while (it.hasNext()) {
            AdBean adBean = (AdBean) it.next();
            if (TextUtils.equals(adBean.type, "interstitial") && TextUtils.equals(adBean.place, "setting")) {
                if (adBean.isReady()) {
                    return adBean;
                }
                if (handler != null) {
                    handler.postDelayed(new TaskRunnable(2, adBean, simpleStoreActivity), i * 2000);
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Returns a ready admob or fb interstitial as soon as one is found. The last ready zmob slot
     * is kept aside. Every other slot, including ready admob or fb slots of other types, gets a
     * load task at delayIndex times 2 s. delayIndex counts every visited slot except ready zmob
     * ones.
     */
    public AdBean getAdToShow(Activity activity) {
        ArrayList arrayList = this.ads;
        int size = arrayList.size();
        AdBean result = null;
        if (size > 0 && ConfigUrls.canShowAd(activity)) {
            int delayIndex = 1;
            AdBean ownAppAd = null;
            for (int i = 0; i < arrayList.size(); i++) {
                AdBean adBean = (AdBean) arrayList.get(i);
                if (TextUtils.equals(adBean.source, "zmob")) {
                    if (adBean.isReady()) {
                        ownAppAd = adBean;
                        continue;
                    }
                    if (handler != null) {
                        handler.postDelayed(new BackgroundTask(adBean, 1, activity, false), delayIndex * 2000);
                    }
                } else {
                    if ((TextUtils.equals(adBean.source, "admob") || TextUtils.equals(adBean.source, "fb"))
                            && TextUtils.equals(adBean.type, "interstitial") && adBean.isReady()) {
                        return adBean;
                    }
                    if (handler != null) {
                        handler.postDelayed(new TaskRunnable(0, adBean, activity), delayIndex * 2000L);
                    }
                }
                delayIndex++;
            }
            if (ownAppAd != null) {
                // Own-app ads are shown with a one-in-factor chance
                int factor = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_ourapp_showout_ramdon_factor", 20);
                // With the default of 20, the kept zmob slot is returned 1 time in 20. A factor of
                // 1 always returns it, 0 or less never does, and a miss returns null even though
                // that slot is ready.
                if (factor > 0 && new Random().nextInt(factor) == 0) {
                    result = ownAppAd;
                }
            }
        }
        return result;
    }

    /**
     * Parses ConfigUrls.config into slot objects and appends them to ads, adsByPid and adsByPlace,
     * then reorders ads. A second call would append the same slots again; the callers shown only
     * call it while adsByPlace is empty.
     */
    public final void loadAdConfig(Context context) throws JSONException {
        // The d_2 task is started in the background first, whatever the config holds.
        BackgroundExecutor.execute(new androidx.profileinstaller.d_2(context, 1));
        String str = "";
        synchronized (ConfigUrls.lock) {
            // The config string is read under ConfigUrls.lock, and the local copy is parsed
            // afterwards.
            str = ConfigUrls.config;
        }
        // appId is the fallback. A non-empty ad_g_appid in the config replaces it, and a parse
        // failure here is only logged.
        String str2 = appId;

        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject configJson = new JSONObject(str);
                String configAppId = configJson.optString("ad_g_appid");
                if (!TextUtils.isEmpty(configAppId)) {
                    str2 = configAppId;
                }
            } catch (Exception e) {
                Log.e("AdBean", "Failed to parse ad config for app ID: " + e.getMessage());
            }
        }

        if (!this.appIdInitialized && AppAdSlot.enabled) {
            if (!TextUtils.isEmpty(str2)) {
                try {
                    // Initialize failures are logged rather than thrown, so slot parsing still
                    // runs.
                    InitializationConfig initializationConfig = new InitializationConfig.Builder(str2).build();
                    MobileAds.initialize(context.getApplicationContext(), initializationConfig, new AdInitListener());
                } catch (Exception e) {
                    Log.e("AdBean", "MobileAds initialization failed: " + e.getMessage());
                }
            }
            this.appIdInitialized = true;
        }

        if (!TextUtils.isEmpty(str)) {
            JSONObject adConfig = new JSONObject(str);
            String priority = adConfig.optString("ad_priority_source");
            this.prioritySource = priority;
            // The slot array comes from the first non-empty key among vo, ads_v3, ads_v2 and ads.
            // When none is set, no slots are added and the reordering below is skipped.
            String adsJson = adConfig.optString("vo");
            if (TextUtils.isEmpty(adsJson)) {
                adsJson = adConfig.optString("ads_v3");
            }
            if (TextUtils.isEmpty(adsJson)) {
                adsJson = adConfig.optString("ads_v2");
            }
            if (TextUtils.isEmpty(adsJson)) {
                adsJson = adConfig.optString("ads");
            }
            if (TextUtils.isEmpty(adsJson)) {
                return;
            }
            JSONArray adsArray = new JSONArray(adsJson);
            for (int i = 0; i < adsArray.length(); i++) {
                JSONObject adJson = adsArray.optJSONObject(i);
                if (adJson != null) {
                    String place = adJson.optString("ad_place");
                    String source = adJson.optString("ad_source");
                    String type = adJson.optString("ad_type");
                    String pid = adJson.optString("ad_pid");
                    adJson.optInt("ad_req_tongyi", 1);
                    String pid2 = adJson.optString("ad_pid_2");
                    if (TextUtils.equals(source, "admob")) {
                        // Pids for admob slots store slashes as underscores in the config, so a
                        // pid "a_b_c" becomes "a/b/c".
                        pid = pid.replace("_", "/");
                        pid2 = pid2.replace("_", "/");
                    }
                    AdBean appAdSlot = null;
                    // For zmob entries the pid must be an integer, which is copied into
                    // loadedCount; a non-numeric pid drops the entry. These entries skip the
                    // empty-field and "0" checks, so a pid of "0" gives a slot with loadedCount 0.
                    if (TextUtils.equals(source, "zmob")) {
                        NativeAdSlot nativeAdSlot = new NativeAdSlot();
                        nativeAdSlot.loadedCount = 0;
                        nativeAdSlot.nativeAds = new ArrayList();
                        nativeAdSlot.pid = pid;
                        try {
                            nativeAdSlot.loadedCount = Integer.parseInt(pid);
                        } catch (Exception unused) {
                            nativeAdSlot = null;
                        }
                        if (nativeAdSlot != null) {
                            nativeAdSlot.source = source;
                            nativeAdSlot.place = place;
                            nativeAdSlot.type = type;
                        }
                        appAdSlot = nativeAdSlot;
                    } else if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(pid) && !TextUtils.isEmpty(place) && !TextUtils.isEmpty(type) && !TextUtils.equals(pid, "0")) {
                        if (TextUtils.equals(source, "admob")) {
                            appAdSlot = new AppAdSlot();
                        } else if (TextUtils.equals(source, "fb")) {
                            appAdSlot = new FacebookItem();
                        }
                        if (appAdSlot != null) {
                            appAdSlot.pid = pid;
                            // pid2 is copied only when it is set and not "0".
                            if (!TextUtils.isEmpty(pid2) && !TextUtils.equals(pid2, "0")) {
                                appAdSlot.pid2 = pid2;
                            }
                            appAdSlot.source = source;
                            appAdSlot.place = place;
                            appAdSlot.setType(type);
                        }
                    }
                    // Banner and native_banner slots are never kept, and admob slots are dropped
                    // while AppAdSlot.enabled is false.
                    if (appAdSlot != null && !TextUtils.equals("banner", appAdSlot.type) && !TextUtils.equals("native_banner", appAdSlot.type) && (AppAdSlot.enabled || !TextUtils.equals("admob", appAdSlot.source))) {
                        String packageName = context.getPackageName();
                        // fb slots are skipped when the app's package name is in this fixed list.
                        if ((TextUtils.equals(packageName, "launcher.super.p.launcher") || TextUtils.equals(packageName, "com.s9launcher.galaxy.launcher") || TextUtils.equals(packageName, "com.s10launcher.galaxy.launcher") || TextUtils.equals(packageName, "com.model.x.launcher") || TextUtils.equals(packageName, "com.model.s10.launcher") || TextUtils.equals(packageName, "com.model.creative.launcher")) && TextUtils.equals("fb", appAdSlot.source)) {
                            continue;
                        } else {
                            if (TextUtils.equals("app_open", appAdSlot.type)) {
                                // App-open ads are only kept in the app's main process
                                try {
                                    int myPid = android.os.Process.myPid();
                                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                    // Without an ActivityManager, the package name is used as the
                                    // process name. Otherwise the name comes from the
                                    // running-process entry whose pid matches this one, and stays
                                    // null when nothing matches, which drops the slot. Any
                                    // exception keeps the slot.
                                    String processName = activityManager == null ? context.getPackageName() : null;
                                    if (activityManager != null) {
                                        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                                        if (runningAppProcesses != null) {
                                            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                                            while (true) {
                                                if (!it.hasNext()) {
                                                    break;
                                                }
                                                ActivityManager.RunningAppProcessInfo next = it.next();
                                                if (next.pid == myPid) {
                                                    processName = next.processName;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (!TextUtils.equals(processName, context.getPackageName())) {
                                        continue;
                                    }
                                } catch (Exception unused2) {
                                }
                            }
                            this.ads.add(appAdSlot);
                            // A slot with a duplicate pid is still added to ads and adsByPlace,
                            // but it points to the first slot with that pid through primary.
                            AdBean adBean = (AdBean) this.adsByPid.get(appAdSlot.pid);
                            if (adBean != null) {
                                appAdSlot.primary = adBean;
                            } else {
                                this.adsByPid.put(appAdSlot.pid, appAdSlot);
                            }
                            ArrayList arrayList = (ArrayList) adsByPlace.get(place);
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                                adsByPlace.put(place, arrayList);
                            }
                            arrayList.add(appAdSlot);
                        }
                    }
                }
            }
        }
        // Reordering only happens when there are two or more slots.
        if (this.ads.size() > 1) {
            if (TextUtils.equals(this.prioritySource, "0")) {
                return;
            }
            if (TextUtils.equals(this.prioritySource, "admob") || TextUtils.equals(this.prioritySource, "fb")) {
                // When a single source is named, the slots are sorted with AdPriorityComparator in
                // mode 0.
                Collections.sort(this.ads, new AdPriorityComparator(this, 0));
                return;
            }
            if (TextUtils.equals(this.prioritySource, "admob_fb") || TextUtils.equals(this.prioritySource, "fb_admob")) {
                // When two sources are named, the slots alternate between them, starting with the
                // first one named, and every other source goes at the end. For example, admob_fb
                // with admob [A1, A2], fb [F1] and zmob [Z] gives A1, F1, A2, Z.
                boolean admobFirst = TextUtils.equals(this.prioritySource, "admob_fb");
                ArrayList admobAds = new ArrayList();
                ArrayList fbAds = new ArrayList();
                ArrayList otherAds = new ArrayList();
                for (int i2 = 0; i2 < this.ads.size(); i2++) {
                    AdBean adBean2 = (AdBean) this.ads.get(i2);
                    if (TextUtils.equals("fb", adBean2.source)) {
                        fbAds.add(adBean2);
                    } else if (TextUtils.equals("admob", adBean2.source)) {
                        admobAds.add(adBean2);
                    } else {
                        otherAds.add(adBean2);
                    }
                }
                this.ads.clear();
                int maxSize = Math.max(admobAds.size(), fbAds.size());
                for (int i3 = 0; i3 < maxSize; i3++) {
                    if (admobFirst) {
                        if (i3 < admobAds.size()) {
                            this.ads.add((AdBean) admobAds.get(i3));
                        }
                        if (i3 < fbAds.size()) {
                            this.ads.add((AdBean) fbAds.get(i3));
                        }
                    } else {
                        if (i3 < fbAds.size()) {
                            this.ads.add((AdBean) fbAds.get(i3));
                        }
                        if (i3 < admobAds.size()) {
                            this.ads.add((AdBean) admobAds.get(i3));
                        }
                    }
                }
                this.ads.addAll(otherAds);
            }
        }
    }

    /**
     * A null slot is replaced by getAdToShow's pick, and nothing happens if that is null too. fb
     * and admob slots are shown only when their type is interstitial, while a zmob slot opens
     * AppRecommendActivity. ConfigUrls.onAdShown is recorded only after something was started.
     */
    public void showAd(AdBean adBean, Activity activity, ViewGroup viewGroup) {
        if (adBean == null) {
            adBean = getAdToShow(activity);
        }
        Objects.toString(adBean);
        if (adBean == null) {
            return;
        }
        String str = adBean.source;
        str.getClass();
        char c = 65535;
        // The hash switch picks a case index, and each equals check confirms the match. An unknown
        // source falls through to the default return.
        switch (str.hashCode()) {
            case 92668925:
                if (str.equals("admob")) {
                    c = 2;
                    break;
                }
                break;
            case 3260:
                if (str.equals("fb")) {
                    c = 0;
                    break;
                }
                break;
            case 3742790:
                if (str.equals("zmob")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                if (TextUtils.equals("interstitial", adBean.type)) {
                    Object ad = adBean.getAd();
                    if (!(ad instanceof InterstitialAd)) {
                        return;
                    }
                    ((InterstitialAd) ad).show();
                    break;
                }
                return;
            case 1:
                // Every zmob slot built by loadAdConfig is a NativeAdSlot. A null viewGroup, an
                // empty app list or a loadedCount of 0 or less ends the call before anything is
                // shown.
                NativeAdSlot nativeAdSlot = (NativeAdSlot) adBean;
                if (viewGroup == null) {
                    return;
                }
                ArrayList arrayList = nativeAdSlot.nativeAds;
                if (arrayList.size() <= 0 || nativeAdSlot.loadedCount <= 0) {
                    return;
                }
                // Picks at random among the first min(loadedCount, list size) apps; for example,
                // loadedCount 3 with 5 apps picks index 0, 1 or 2. An app with an empty package
                // name is not opened.
                int index = new Random().nextInt(Math.min(nativeAdSlot.loadedCount, arrayList.size()));
                AppItem appItem = index < arrayList.size() ? (AppItem) arrayList.get(index) : (AppItem) arrayList.get(0);
                if (TextUtils.isEmpty(appItem.packageName)) {
                    return;
                }
                Intent intent = new Intent(activity, (Class<?>) AppRecommendActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_data", appItem);
                activity.startActivity(intent);
                ConfigUrls.onAdShown(activity);
                return;
            case 2:
                if ("interstitial".equals(adBean.type)) {
                    com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd interstitialAd = (com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd) adBean.getAd();
                    if (interstitialAd == null) {
                        return;
                    }
                    interstitialAd.show(activity);
                    break;
                }
                return;
            default:
                return;
        }
        ConfigUrls.onAdShown(activity);
    }

    /**
     * Tries the first slot at "reward_1", then the first slot at "reward_2", and shows whichever
     * is ready first. Only the head of each list is checked. Returns that slot's show result, or
     * false when there are no slots or neither head is ready.
     */
    public boolean showRewardAd(Activity activity, AdCallback adCallback) {
        if (CollectionUtils.isEmpty(this.ads)) {
            return false;
        }
        HashMap map = this.adsByPlace;
        List list = (List) map.get("reward_1");
        if (CollectionUtils.isNotEmpty(list)) {
            AdBean adBean = (AdBean) list.get(0);
            if (adBean.isReady()) {
                return adBean.show(activity, adCallback);
            }
        }
        List list2 = (List) map.get("reward_2");
        if (CollectionUtils.isNotEmpty(list2)) {
            AdBean adBean2 = (AdBean) list2.get(0);
            if (adBean2.isReady()) {
                return adBean2.show(activity, adCallback);
            }
        }
        return false;
    }

    /**
     * Only an AppAdSlot is handled; anything else gives null. With AppAdSlot.enabled and a loaded
     * rewarded interstitial, it stores the callback, resets lastRequestTime to -1 and shows
     * through a MultiCallback that wraps the slot and the callback. The slot is returned even when
     * nothing was shown.
     */
    public AdBean showRewardInterstitialAd(AdBean adBean, Activity activity, Analytics rewardActivity) {
        if (!(adBean instanceof AppAdSlot)) {
            return null;
        }
        AppAdSlot appAdSlot = (AppAdSlot) adBean;
        if (AppAdSlot.enabled) {
            RewardedInterstitialAd rewardedInterstitialAd = appAdSlot.rewardedInterstitialAd;
            if (rewardedInterstitialAd != null) {
                appAdSlot.callback = rewardActivity;
                appAdSlot.lastRequestTime = -1L;
                MultiCallback multiCallback = new MultiCallback(appAdSlot, rewardActivity);
                rewardedInterstitialAd.show(activity, multiCallback);
            }
        }
        return adBean;
    }

    /**
     * Parses the config if needed, then queues a TaskRunnable(1) load for each slot that is not
     * ready, at 0 s, 2 s, 4 s and so on. Ready slots take no delay step; for example, with slots
     * not ready, ready, not ready, the loads start at 0 s and 2 s.
     */
    public void preloadAds(Context context) {
        if (this.adsByPlace.isEmpty()) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList arrayList = this.ads;
        if (arrayList.isEmpty()) {
            return;
        }
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            AdBean adBean = (AdBean) arrayList.get(i2);
            if (!adBean.isReady()) {
                handler.postDelayed(new TaskRunnable(1, adBean, context), i * 2000);
                i++;
            }
        }
    }

    public void loadAdsAtStartup(Context context) {
        if (this.adsByPlace.size() == 0) {
            try {
                loadAdConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Preloading at startup is on unless request_ad_at_startup_f is stored as false.
        if (sharedPreferences.contains("request_ad_at_startup_f") ? sharedPreferences.getBoolean("request_ad_at_startup_f", true) : true) {
            preloadAds(context);
        }
    }

    /**
     * Shows one given rewarded slot (a prime wallpaper's unlock, store.ui.WallpaperApplyClickListener)
     * when it is ready; false when it is not, and nothing is shown.
     */
    public boolean showRewardAd(AdBean adBean, Activity activity, AdCallback adCallback) {
        // A null slot counts as not ready.
        if (adBean != null && adBean.isReady()) {
            return adBean.show(activity, adCallback);
        }
        return false;
    }

    /** The state a slot is set back to by update (AdBean's unloaded state). */
    public static final String DEFAULT = "none";
}
