/*
 * Starts the Launcher under Robolectric and checks how AdManager turns the ad config stored in
 * da_cache/da_mix.json into slots, requests each slot, and counts the outcomes in the damixgg_pref
 * preferences. Each test begins from reset static state, because AdManager and PrefsCache keep
 * singletons and flags that would otherwise carry over. Start-up work runs off the main thread, so
 * the helpers poll with sleeps and idle both the main looper and PrefsCache's writer looper until
 * the expected value appears. The tests cover unfilled requests, daily reporting, the remove-ad
 * preference, daily limits and the rules that shape the slot list.
 */
package mirevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherLoadRunnable;
import com.model.s.launcher.util.UIUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adconfig.ConfigUrls;
import app.ralrorel.Analytics;

/**
 * Ads at start-up (LauncherLoadRunnable mode 2): the stored ad config becomes slots, each slot asks
 * the ad SDK stand-in, which fills nothing, and the unfilled requests are counted for the day.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /** An interstitial and a rewarded slot, requests not spaced. */
    private static final String CONFIG = "{\"ad_priority_source\":\"0\",\"ad_req_interval_s\":0,\"ads\":["
            + "{\"ad_place\":\"theme_download\",\"ad_source\":\"admob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"unit_1\"},"
            + "{\"ad_place\":\"reward_1\",\"ad_source\":\"admob\",\"ad_type\":\"reward\",\"ad_pid\":\"unit_2\"}]}";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void storedConfigOfAnEarlierRun() throws Exception {
        // Clears every static singleton and flag so the start-up path runs from scratch; a
        // leftover instance or constructed flag from an earlier test would skip construction.
        AdManager.instance = null;
        app.task.PrefsCache.instance = null;
        AdManager.application = null;
        AdManager.initialized = false;
        AdManager.constructed = false;
        AdManager.ready = false;
        AdManager.dialogShown = false;
        ConfigUrls.config = "";
        // The config is written to the cache path that start-up reads, so a stored config is
        // present before the Launcher starts.
        File dir = new File(context.getExternalCacheDir(), "da_cache");
        dir.mkdirs();
        Files.write(new File(dir, "da_mix.json").toPath(), CONFIG.getBytes(StandardCharsets.UTF_8));
        // last_req_times is set to now and upload_current_day to today, so start-up sees no new
        // day and reports no counts unless a test overrides this.
        prefs().edit().putLong("last_req_times", System.currentTimeMillis())
                .putInt("upload_current_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).commit();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("damixgg_pref", 0);
    }

    /** Starts the Launcher, whose onCreate runs its start-up ad step (LauncherAdsRunnable mode 1) off the main thread. */
    private Launcher startLauncher() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Polls up to 60 × 50 ms, about 3 s, for the background step to create AdManager, idling
        // the main looper on each pass so work posted from that thread runs.
        for (int i = 0; i < 60 && AdManager.instance == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A short real wait, then 6 s of virtual main-looper time, lets delayed main-thread work
        // posted by the requests run before any checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return launcher;
    }

    private int waitForCount(String key, int expected) throws InterruptedException {
        // Polls up to 40 × 50 ms and returns the last value read, so a mismatch fails in
        // assertEquals instead of hanging the test.
        for (int i = 0; i < 40 && prefs().getInt(key, 0) != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // the counts are written on PrefsCache's own thread
            shadowOf(((android.os.Handler) app.task.PrefsCache.getInstance(context).prefsWriter).getLooper()).idle();
        }
        return prefs().getInt(key, 0);
    }

    @Test
    public void startupRequestsGoToTheStandInAndAreCountedUnfilled_rewardGrantsNothing() throws Exception {
        Launcher launcher = startLauncher();

        AdManager manager = AdManager.instance;
        // Both config entries become slots, in config order.
        assertEquals(2, manager.ads.size());
        AdBean interstitial = (AdBean) manager.ads.get(0);
        AdBean reward = (AdBean) manager.ads.get(1);
        // fail is the state each slot is left in after a request that filled nothing.
        assertEquals("fail", interstitial.state);
        assertEquals("fail", reward.state);
        assertFalse(interstitial.isReady());
        // the interstitial's no-fill is counted; nothing was filled or shown
        assertEquals(1, waitForCount("daily_req_ad_no_filled", 1));
        // Nothing was filled, so the filled and shown counters stay at their default of 0.
        assertEquals(0, prefs().getInt("daily_req_ad_filled", 0));
        assertEquals(0, prefs().getInt("daily_show_ad", 0));

        final boolean[] rewarded = {false};
        // No reward slot was filled, so showRewardAd returns false and never calls onAdReward.
        boolean shown = AdManager.getInstance(launcher).showRewardAd(launcher, new Analytics() {
            @Override
            public void onAdReward() {
                rewarded[0] = true;
            }
        });
        assertFalse(shown);
        assertFalse(rewarded[0]);
    }

    /** Analytics start with the application; on a new day the start-up ad step reports the last day's ad counts. */
    @Test
    public void analyticsStartWithTheAppAndANewDayReportsTheAdCounts() throws Exception {
        // This log line is written when the application starts, before any Launcher is built.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(l -> l.msg.equals("init 1")));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Stores yesterday as the last reported day (2 when today is day 1, so the value still
        // differs from today) with 3 ads shown to report.
        prefs().edit().putInt("upload_current_day", today == 1 ? 2 : today - 1).putInt("daily_show_ad", 3).commit();
        startLauncher();
        // The report carries the seeded show count of 3.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.equals("event ad_show_para {type=3}")));
    }

    @Test
    public void primeAdRemoveUserMakesNoAdRequest() throws Exception {
        // With the remove-ad flag set, start-up never builds AdManager, so no request counter is
        // written.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(UIUtil.KEY_REMOVE_AD, true).commit();
        startLauncher();

        assertNull(AdManager.instance);
        assertFalse(AdManager.constructed);
        assertFalse(prefs().contains("daily_req_ad_no_filled"));
    }

    @Test
    public void requestsStopOnceEveryDailyLimitIsPassed() throws Exception {
        // Each daily counter is seeded high enough that the manager treats its limit as passed.
        prefs().edit().putInt("daily_req_ad_filled", 150).putInt("daily_req_ad_no_filled", 60)
                .putInt("daily_show_ad", 81).putInt("daily_click_ad", 21).commit();
        startLauncher();

        AdManager manager = AdManager.instance;
        assertEquals(2, manager.ads.size());
        // Slots stay in state none with lastRequestTime -1, meaning no request went out, and the
        // no-fill count stays at 60.
        assertEquals("none", ((AdBean) manager.ads.get(0)).state);
        assertEquals(-1L, ((AdBean) manager.ads.get(0)).lastRequestTime);
        assertEquals(60, prefs().getInt("daily_req_ad_no_filled", 0));

        // one limit still open (clicks) lets the requests through again
        prefs().edit().putInt("daily_click_ad", 3).commit();
        // preloadAds is called directly because start-up has already run; 5 s of virtual
        // main-looper time lets the new request finish.
        manager.preloadAds(context);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // One more unfilled request: 60 + 1 = 61.
        assertEquals(61, waitForCount("daily_req_ad_no_filled", 61));
    }

    @Test
    public void configRulesShapeTheSlotList() throws Exception {
        // Six entries: the banner, the entry with pid "0" and the entry from the excluded source
        // are dropped, leaving the two ca_1 entries and the native pid 3 entry.
        String config = "{\"ad_priority_source\":\"admob_fb\",\"ad_req_interval_s\":0,\"ads\":["
                + "{\"ad_place\":\"home\",\"ad_source\":\"zmob\",\"ad_type\":\"native\",\"ad_pid\":\"3\"},"
                + "{\"ad_place\":\"home\",\"ad_source\":\"fb\",\"ad_type\":\"interstitial\",\"ad_pid\":\"f1\"},"
                + "{\"ad_place\":\"home\",\"ad_source\":\"admob\",\"ad_type\":\"banner\",\"ad_pid\":\"b_1\"},"
                + "{\"ad_place\":\"home\",\"ad_source\":\"admob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"ca_1\"},"
                + "{\"ad_place\":\"setting\",\"ad_source\":\"admob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"ca_1\"},"
                + "{\"ad_place\":\"home\",\"ad_source\":\"admob\",\"ad_type\":\"interstitial\",\"ad_pid\":\"0\"}]}";
        Files.write(new File(new File(context.getExternalCacheDir(), "da_cache"), "da_mix.json").toPath(),
                config.getBytes(StandardCharsets.UTF_8));
        startLauncher();

        AdManager manager = AdManager.instance;
        // banners, pid "0" and, for this package, Audience Network slots are left out; admob slots
        // come before the others; admob pids take "/" for "_"; a repeated pid points at the first
        assertEquals(3, manager.ads.size());
        AdBean first = (AdBean) manager.ads.get(0);
        AdBean second = (AdBean) manager.ads.get(1);
        assertEquals("ca/1", first.pid);
        assertEquals("setting", second.place);
        // The setting slot repeats ca/1, so it points at the home slot as primary, and adsByPid
        // holds two pids: ca/1 and 3.
        assertTrue(second.primary == first);
        assertEquals("zmob", ((AdBean) manager.ads.get(2)).source);
        assertEquals(2, manager.adsByPid.size());
    }
}
