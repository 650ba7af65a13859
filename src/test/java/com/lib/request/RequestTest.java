/*
 * Runs Request.Companion's data, download, resource and preview calls against a stub server. The
 * server is started once for the class, serves stored replies and logs each request as method,
 * host-prefixed path and status. Callbacks land on small classes backed by latches, so the test
 * thread can wait up to 20 s. Cache state is checked through PrefUtils and the files on disk. The
 * tests cover parsing and caching a node list, failing replies, revalidating a download, reading
 * while offline, unpacking an archive, sharing one fetch between several preview views, and the
 * icon-pack list.
 */
package com.lib.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import d0.IconPackListener;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;
import stubserver.StubServerRule;

/** Requests of the store, widget and folder screens, answered by the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private static final String ROOT = "https://res.launcher-assets.example/launcher/";
    /**
     * Parses each node as NodeBean<JsonObject>, so the resources field stays a raw JsonObject, as
     * the first test reads it.
     */
    private static final Type NODE = TypeToken.getParameterized(NodeBean.class, JsonObject.class).getType();
    /**
     * One server for the whole class, so its log builds up across tests; checks either look for a
     * specific line or count only one path.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void requestDataParsesNodesAndHandsTheCachedCopyFirstNextTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Nodes first = new Nodes();
        // The cache key names the stored reply and its version, and the list name is appended to
        // ROOT. On this first call nothing is cached yet.
        Request.Companion.requestData(context, ROOT, "super_folder_bg_cfg", "super_folder_bg", first, NODE);
        first.await();
        assertNull(first.fail);
        assertEquals(3, first.upgrades.size());
        NodeBean<?> node = (NodeBean<?>) first.upgrades.get(0);
        assertEquals("super_bg_1", node.name);
        assertEquals("https://storage.provider.example/preview/super_folder_bg.zip?v1", node.preview);
        // Each node's resources object carries its own version, 1 here.
        assertEquals(1, ((JsonObject) node.resources).get("version").getAsInt());
        // the reply and its version are stored right after the callback returns
        for (int i = 0; i < 100 && PrefUtils.getVersion(context, "super_folder_bg_cfg") == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, PrefUtils.getVersion(context, "super_folder_bg_cfg"));

        Nodes second = new Nodes();
        Request.Companion.requestData(context, ROOT, "super_folder_bg_cfg", "super_folder_bg", second, NODE);
        // the cached reply is handed over before the request goes out
        assertEquals(3, second.results.size());
        second.await();
        assertEquals(3, second.upgrades.size());
    }

    @Test
    public void missingOrBrokenRepliesReachOnFailAndLeaveNoCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Nodes missing = new Nodes();
        Request.Companion.requestData(context, ROOT, "missing_cfg", "no_such_list", missing, NODE);
        missing.await();
        // A 404 reaches onFail with the message "response is null". The server writes its log line
        // after replying, so the line is waited for.
        assertEquals("response is null", missing.fail.getMessage());
        awaitLog("GET /res.launcher-assets.example/launcher/no_such_list 404");

        Nodes broken = new Nodes();
        Request.Companion.requestData(context, ROOT, "broken_cfg", "broken", broken, NODE);
        broken.await();
        assertNotNull(broken.fail);
        assertTrue(broken.upgrades.isEmpty());
        // A reply that cannot be parsed sets fail, delivers no upgrade and leaves nothing cached
        // under its key.
        assertEquals("", PrefUtils.getCache(context, "broken_cfg"));
    }

    @Test
    public void downloadFileWritesTheBodyAndTheDiskCacheServesTheSecondRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://storage.provider.example/wallpaper/sample.png";
        // The stub server's data folder uses the host as its first directory.
        byte[] expected = Files.readAllBytes(new File(StubServer.DATA, "storage.provider.example/wallpaper/sample.png").toPath());
        File file = new File(context.getCacheDir(), "wallpaper/sample.png");
        // Two identical rounds: the first fetches the file, the second revalidates it. Both must
        // leave the same bytes in the file.
        for (int i = 0; i < 2; i++) {
            Download download = new Download();
            Request.Companion.downloadFile(context, url, file, download);
            download.await();
            assertTrue(download.succeeded);
            assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        }
        // the second read asks whether the copy changed and takes the body from the disk cache
        String notModified = "GET /storage.provider.example/wallpaper/sample.png 304";
        awaitLog(notModified);
        List<String> log = server.log();
        assertTrue(log.contains("GET /storage.provider.example/wallpaper/sample.png 200"));
        // The 304 must be the very next log entry after the last 200 for this path, which ties the
        // revalidation to the earlier fetch.
        assertEquals(log.indexOf(notModified), log.lastIndexOf("GET /storage.provider.example/wallpaper/sample.png 200") + 1);

        // without a network the copy in the disk cache is used, however old, and nothing is sent
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Download offline = new Download();
        Request.Companion.downloadFile(context, url, file, offline);
        offline.await();
        assertTrue(offline.succeeded);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // The log has not grown, so no request reached the server.
        assertEquals(log.size(), server.log().size());
    }

    @Test
    public void downloadResourceUnpacksAnArchiveThatLoadBitmapThenFinds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://storage.provider.example/preview/super_folder_bg.zip?v1";
        File dir = new File(context.getExternalFilesDir(null), "res/" + PrefUtils.resSubDir + "/super_folder_bgv1");
        // loadBitmap returns null while nothing is unpacked for this URL.
        assertNull(Request.Companion.loadBitmap(context, "super_bg_1", url));
        Download download = new Download();
        Request.Companion.downloadResource(context, url, dir, download);
        download.await();
        assertTrue(download.succeeded);
        // The archive holds more than one image; super_bg_2.png is checked on disk and super_bg_1
        // is read back.
        assertTrue(new File(dir, "super_bg_2.png").isFile());
        Bitmap bitmap = Request.Companion.loadBitmap(context, "super_bg_1", url);
        // The decoded image from the archive is 4 px wide.
        assertEquals(4, bitmap.getWidth());
    }

    @Test
    public void setPreviewFetchesTheArchiveOnceAndShowsThePreviewInEveryWaitingView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String res = "https://storage.provider.example/preview/freestyle.zip?v1";
        // the previews go to views on screen, as in the folder and widget lists
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView first = new ImageView(activity);
        TextView second = new TextView(activity);
        LinearLayout list = new LinearLayout(activity);
        list.addView(first, new LinearLayout.LayoutParams(40, 40));
        list.addView(second, new LinearLayout.LayoutParams(40, 40));
        activity.setContentView(list);
        // The ImageView receives the preview as its drawable, the TextView as its top compound
        // drawable, index 1 below.
        Request.Companion.setPreview(context, first, "freestyle_1", res, 0);
        Request.Companion.setPreview(context, second, "color_widget_1", res, 16);
        // Waits up to 400 rounds of 25 ms, idling the main looper so that bitmaps posted to the
        // views get set.
        for (int i = 0; i < 400 && (first.getDrawable() == null || second.getCompoundDrawables()[1] == null); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(first.getDrawable());
        assertNotNull(second.getCompoundDrawables()[1]);
        long fetches = server.log().stream().filter(l -> l.startsWith("GET /storage.provider.example/preview/freestyle.zip")).count();
        // Both views, which name different entries of the same archive, were served by a single
        // fetch.
        assertEquals(1, fetches);
    }

    @Test
    public void requestIconPackHandsOverTheListAndCachesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener hand back its result.
        final String[] json = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        Request.Companion.requestIconPack(context, "color_iconpack", new IconPackListener() {
            @Override public void onLoaded(String value) { json[0] = value; done.countDown(); }
            // onError also releases the latch, leaving json[0] null, so a failure shows up at the
            // contains check.
            @Override public void onError() { done.countDown(); }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(json[0].contains("color_pack_1"));
        // The list is cached under its name with ".json" appended.
        assertEquals(json[0], PrefUtils.getCache(context, "color_iconpack.json"));
    }

    /** The server writes its log line once the reply is sent, so it can come after the callback. */
    private static void awaitLog(String line) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, before the final assertion.
        for (int i = 0; i < 100 && !server.log().contains(line); i++) {
            Thread.sleep(50);
        }
        assertTrue(line, server.log().contains(line));
    }

    /**
     * Collects a Request.Callback: onResult receives the cached list and onUpgrade the fresh one.
     * A raw response, a failure and an upgrade each release the latch, so await returns on
     * whichever comes first.
     */
    static final class Nodes implements Request.Callback<Object> {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Object> results = new ArrayList<>();
        final List<Object> upgrades = new ArrayList<>();
        /**
         * Written on the callback thread and read by the test thread, hence volatile.
         */
        volatile Throwable fail;

        @Override public void onRawResponse(String str) { done.countDown(); }
        @Override public void onResult(ArrayList<Object> nodes) { results.addAll(nodes); }
        @Override public void onFail(Throwable throwable) { fail = throwable; done.countDown(); }
        @Override public void onUpgrade(ArrayList<Object> nodes) { upgrades.addAll(nodes); done.countDown(); }

        void await() throws InterruptedException {
            assertTrue("no reply", done.await(20, TimeUnit.SECONDS));
        }
    }

    /**
     * onError releases the latch without setting succeeded, so a failed download shows as
     * succeeded being false after await.
     */
    static final class Download implements Request.DownloadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean succeeded;

        /**
         * Progress is ignored; only the outcome matters to these tests.
         */
        @Override public void onProgress(long read, long total) { }
        @Override public void onError() { done.countDown(); }
        @Override public void onSuc() { succeeded = true; done.countDown(); }

        /**
         * Fails with "no reply" if neither outcome arrives within 20 s.
         */
        void await() throws InterruptedException {
            assertTrue("no reply", done.await(20, TimeUnit.SECONDS));
        }
    }
}
