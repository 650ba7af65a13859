/*
 * Runs the recommended-data task against a fresh stub server and reads the server's request log.
 * fetch() points LocalServer at a new server and runs TaskRunnable with task 18 on its own thread,
 * waiting up to 20 seconds. It then clears the property and closes the server even if the run
 * fails. posts() keeps only the log lines for the config request. The tests expect a single POST
 * with nothing stored, the same POST from a Launcher start, and no request at all once a recent
 * cache exists.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lib.request.util.LocalServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.PrefsCache;
import app.util3.LauncherUtils;
import recommend.RecommendCache;
import stubserver.StubServer;

/**
 * The recommended-data fetch (task 18, run off the main thread): the request reaches the server,
 * and its encoded reply is not decoded, so nothing is stored and the next run asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StubServer fetch() throws Exception {
        StubServer server = new StubServer(new File(StubServer.DATA), 0);
        System.setProperty(LocalServer.PROPERTY, server.url());
        try {
            // A separate thread, because the task is meant to run off the main thread; join bounds
            // the wait at 20000 ms.
            Thread task = new Thread(new TaskRunnable(app, 18));
            task.start();
            task.join(20000);
        } finally {
            System.clearProperty(LocalServer.PROPERTY);
            server.close();
        }
        return server;
    }

    /** The requests for recommended data (a request that another start-up step left running may reach the server too). */
    private static java.util.List<String> posts(StubServer server) {
        java.util.List<String> posts = new java.util.ArrayList<>();
        for (String line : server.log()) {
            if (line.contains("/service.example/personal/config.php")) posts.add(line);
        }
        return posts;
    }

    @Test
    public void fetchReachesTheServerAndTheUndecodedReplyStoresNothing() throws Exception {
        StubServer server = fetch();

        // Exactly one config request reached the server; on failure the message shows the logged
        // line.
        assertEquals(1, posts(server).size());
        assertTrue(posts(server).get(0), posts(server).get(0).startsWith("POST /service.example/personal/config.php 200"));
        // The reply is not decoded, so no cache file, no request time (the -1 default) and no
        // items are kept.
        assertFalse(new File(LauncherUtils.getCacheDirPath(app), RecommendCache.FILE_NAME).exists());
        assertEquals(-1L, app.getSharedPreferences("mix_ad_pref", 0).getLong("last_req_times", -1L));
        assertTrue(RecommendCache.items.isEmpty());
    }

    @Test
    public void launcherStartFetchesTheRecommendedDataWithItsAds() throws Exception {
        // Nulling these singletons makes the Launcher create them anew while the property points
        // at this test's server.
        mirevel.AdManager.instance = null;
        PrefsCache.instance = null;
        StubServer server = new StubServer(new File(StubServer.DATA), 0);
        System.setProperty(LocalServer.PROPERTY, server.url());
        try {
            org.robolectric.Robolectric.buildActivity(com.model.s.launcher.Launcher.class).setup();
            String post = "POST /service.example/personal/config.php 200";
            // Polls for about ten seconds, idling the main looper so start-up work posted there
            // can send the request.
            for (int i = 0; i < 200 && !server.log().contains(post); i++) {
                Thread.sleep(50);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertTrue(server.log().toString(), server.log().contains(post));
            // the Launcher's loader runs on its worker thread: let it finish inside this test
            com.model.s.launcher.HomeScreenTest.waitForLoader();
        } finally {
            System.clearProperty(LocalServer.PROPERTY);
            server.close();
        }
    }

    @Test
    public void storedDataYoungerThanTwelveHoursIsNotFetchedAgain() throws Exception {
        // A cache file plus a request time 11 hours ago, 11 × 3,600,000 ms, falls within the
        // twelve-hour window.
        new File(LauncherUtils.getCacheDirPath(app), RecommendCache.FILE_NAME).createNewFile();
        app.getSharedPreferences("mix_ad_pref", 0).edit()
                .putLong("last_req_times", System.currentTimeMillis() - 11 * 3600000L).commit();

        // So the run sends no config request at all.
        assertTrue(posts(fetch()).isEmpty());
    }
}
