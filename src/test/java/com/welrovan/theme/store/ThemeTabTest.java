/*
 * Builds a ThemeTab strip with two tabs, each given its own click callback that stores the
 * RippleView it receives. The test taps the second tab's ripple and moves main-looper time on a
 * second, so the callback that waits for the ripple can fire. It then checks that only that tab's
 * callback ran. Finally it marks tab 1 current and compares both titles against the selected and
 * unselected colour resources.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The store's top tab strip: a tapped title tells its own listener once its ripple is done; the current tab's title is coloured. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTabTest {

    @Test
    public void tapOnTabTellsItsListenerAndCurrentTabIsColoured() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeTab tabs = new ThemeTab(context, null);
        // Slot i holds the view passed to tab i's callback. A slot still null means that callback
        // never ran.
        RippleView[] done = new RippleView[2];
        tabs.addTab(0, "Latest", v -> done[0] = v);
        tabs.addTab(1, "Categories", v -> done[1] = v);

        RippleView second = tabs.getChildAt(1).findViewById(R.id.theme_tab_rv);
        assertEquals("Categories", ((TextView) tabs.getChildAt(1).findViewById(R.id.textview)).getText().toString());
        second.performClick();
        // The callback comes only after the ripple finishes, so the clock is moved on by a full
        // second rather than just idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(second, done[1]);
        assertNull(done[0]);

        tabs.setCurrentTab(1);
        // Both colours are read from resources, so the check holds whatever values the colour
        // files set.
        int selected = context.getResources().getColor(R.color.theme_top_tab_selected_color);
        int unselected = context.getResources().getColor(R.color.theme_top_tab_unselected_color);
        assertEquals(selected, ((TextView) tabs.getChildAt(1).findViewById(R.id.textview)).getCurrentTextColor());
        assertEquals(unselected, ((TextView) tabs.getChildAt(0).findViewById(R.id.textview)).getCurrentTextColor());
    }
}
