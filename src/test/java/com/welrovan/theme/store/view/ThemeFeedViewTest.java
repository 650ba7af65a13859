/*
 * Runs the store's theme feed against a stub server. The config service is initialised and polled
 * until its themes JSON is there, and only then is a ThemeFeedView created and asked to load. The
 * feed is polled in turn until it lists two themes. Its RecyclerView is then measured and laid out
 * by hand so that rows exist, and each row's name and prime icon are checked.
 */
package com.welrovan.theme.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServerRule;

/** The store's theme feed lists the online themes that the (stub) server serves, prime themes marked. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFeedViewTest {
    /**
     * As a ClassRule the stub server wraps the whole class, so it is up before any test asks the
     * config service for data.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void feedShowsTheServedThemesWithThePrimeThemeMarked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeConfigService.initConfig(activity);
        // Polls up to 200 times at 25 ms, about 5 seconds, because initConfig returns before the
        // JSON is available; the assert after the loop fails the test if it never comes.
        for (int i = 0; i < 200 && ThemeConfigService.getThemesJson() == null; i++) {
            Thread.sleep(25);
        }
        assertNotNull(ThemeConfigService.getThemesJson());

        ThemeFeedView feed = new ThemeFeedView(activity, null);
        activity.setContentView(feed);
        feed.loadData();
        // Sleeping alone is not enough here: idling the main looper runs the work the load posts
        // to the main thread, and only then can the list grow.
        for (int i = 0; i < 200 && feed.getThemeList().size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Another 100 ms of looper time lets any remaining posted work finish before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, feed.getThemeList().size());

        RecyclerView list = feed.binding.recyclerView;
        // Without this exact 1080 by 1920 measure and layout the RecyclerView has no child views
        // to inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View item = list.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.theme_name)).getText().toString();
            int prime = item.findViewById(R.id.prime_icon).getVisibility();
            // Row order is not assumed, so each row is matched by name: Ember must show the prime
            // icon, and any other row must be Aurora with the icon gone.
            if (name.equals("Ember")) {
                assertEquals(View.VISIBLE, prime);
            } else {
                assertEquals("Aurora", name);
                assertEquals(View.GONE, prime);
            }
        }
    }
}
