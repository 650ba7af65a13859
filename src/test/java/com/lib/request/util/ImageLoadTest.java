/*
 * Checks that a Glide bitmap load of an image url is answered by the stub server rule, which runs
 * once for the whole class. The load blocks on a worker thread. Meanwhile the test thread keeps
 * draining the Robolectric main looper so that Glide can finish. The worker stores either the
 * bitmap or the thrown error in one shared reference for the assertions.
 */
package com.lib.request.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServerRule;

/** An image url of a *.example host, loaded through Glide, comes from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void glideLoadsTheFireworkBackgroundFromTheStubServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> result = new AtomicReference<>();
        Thread loader = new Thread(() -> {
            try {
                // submit().get() blocks until the load ends, so it runs here and not on the test
                // thread, which has to keep idling the main looper.
                result.set(Glide.with(context).asBitmap().load("https://cdn.example/res/livewp_firework/pic2.jpg").submit().get());
            } catch (Throwable t) {
                // Storing the throwable lets the bitmap assertion print it as its message instead
                // of losing it on the worker.
                result.set(t);
            }
        });
        loader.start();
        // Glide finishes its requests on the main thread
        for (int i = 0; i < 400 && loader.isAlive(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            loader.join(25);
        }
        assertTrue(server.log().contains("GET /cdn.example/res/livewp_firework/pic2.jpg 200"));
        assertTrue(String.valueOf(result.get()), result.get() instanceof Bitmap);
        assertEquals(16, ((Bitmap) result.get()).getHeight());
    }
}
