/*
 * Checks the dock's search bar on a home activity started under Robolectric. A tap starts the
 * search page and passes along the recent launches. A long press raises a dialog: its negative
 * button leaves the bar in place, and its positive button turns the bar's setting off and takes
 * the bar out of the drag layer. Lifting the finger after that long press starts nothing. Each
 * test starts from startHome, and longPress is the shared step that raises the dialog and hands it
 * back for a button click.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.search.SearchActivity;
import com.model.s.launcher.data.DrawerSortByFavoriteManager;
import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchBarTest {
    private Launcher launcher;

    /**
     * The setting is written before the activity is built so that the home screen includes the
     * bar. The removal test turns it off, so it has to be set again before every test.
     */
    @Before
    public void startHome() {
        SettingData.setShowHotseatSearchBar(RuntimeEnvironment.getApplication(), true);
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
    }

    /**
     * Long-clicks the bar and drains the main looper so posted work runs. It then returns the
     * newest dialog after asserting that it is showing. The cast fails if the newest dialog is not
     * an androidx AlertDialog.
     */
    private AlertDialog longPress() {
        launcher.getDragLayer().findViewById(R.id.hotseat_search_button_container).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void liftingTheFingerAfterALongPressOpensNoSearchPage() {
        View bar = launcher.getDragLayer().findViewById(R.id.hotseat_search_button_container);
        // Both events share the down time t. The up event's time of t + 1000 matches the one
        // second the looper was advanced, so the press reads as held well past Android's default
        // long-press timeout.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The release comes after the dialog opened, so no activity may be started by it, the
        // search page included.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void theDockSearchBarsLongPressAsksAndRemoveTakesItOff() {
        AlertDialog dialog = longPress();
        // The negative button goes first: dismissing has to leave the setting on, so that the
        // second long press still finds the bar.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SettingData.isShowHotseatSearchBar(launcher));

        dialog = longPress();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(SettingData.isShowHotseatSearchBar(launcher));
        assertNull(launcher.getDragLayer().findViewById(R.id.hotseat_search_qsb_rv));
    }

    @Test
    public void theDockSearchBarOpensTheSearchPageWithRecentAppsAndTheNoticeOpensUsageAccess() {
        // Two launches are recorded, a and then b. The assertions below expect b, the later one,
        // first in the list the search page gets, with two entries in all.
        DrawerSortByFavoriteManager.getInstance(launcher).addLaunch("org.example.a/org.example.a.Main");
        DrawerSortByFavoriteManager.getInstance(launcher).addLaunch("org.example.b/org.example.b.Main");
        // Copies the recent launches into SearchActivity's static list before the tap, so the page
        // started below can read them.
        launcher.setRecentAppsToSearchPage();
        launcher.getDragLayer().findViewById(R.id.hotseat_search_button_container).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("org.example.b/org.example.b.Main", SearchActivity.recentApps.get(0));
        assertEquals(2, SearchActivity.recentApps.size());

        AlertDialog dialog = longPress();
        // Calls the notice listener directly on the open dialog with argument 1. The assertion
        // expects the usage access settings screen to be started.
        new SearchNoticeClickListener(launcher, 1).onClick(dialog, 0);
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
        // recentApps is static, so it outlives this test unless it is emptied here.
        SearchActivity.recentApps.clear();
    }
}
