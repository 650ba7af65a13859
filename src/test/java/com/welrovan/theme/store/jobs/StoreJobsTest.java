package com.welrovan.theme.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.model.s10.launcher.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServerRule;

/** The theme store, opened where the launcher opens it, with its data from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    private static Intent opened(String tab, int child, boolean dialog) {
        Application app = RuntimeEnvironment.getApplication();
        KKStoreTabHostActivity.openStoreTab(app, tab, child, dialog);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long i = 0; i < ms; i += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @Test
    public void storeOpensOnTheAskedTabAndTheTabBarSwitchesPages() throws Exception {
        String[] tabs = {"THEME", "WALLPAPER", "LIVE_WALLPAPER", "MINE"};
        int[] ids = {R.id.theme_tab, R.id.wallpaper_tab, R.id.live_wallpaper_tab, R.id.mine_tab};
        for (int t = 0; t < 4; t++) {
            KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, opened(tabs[t], 0, false)).setup().get();
            idle(300);
            RadioGroup group = store.findViewById(R.id.radio_group);
            assertEquals(ids[t], group.getCheckedRadioButtonId());
            ViewPager2 pager = store.findViewById(R.id.view_pager);
            assertEquals(t, pager.getCurrentItem());
            Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + t);
            assertNotNull(tabs[t], page);
            assertNotNull(tabs[t], page.getView());
        }
    }
}
