/*
 * Tests the launcher's letter search and T9 search panels against four fake installed apps. Setup
 * starts a visible home Launcher and waits until the model's worker has loaded all four apps into
 * the drawer list. Each test then opens a panel and presses its on-screen keys. Filtering results
 * arrive from background threads, so the test polls the main looper until the grid shows the
 * expected count before checking titles, header and empty text, and the intent a grid tap starts.
 * The letter panel also offers recent, special and all lists, plus a keyboard switch whose choice
 * SettingData reads back.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.model.s.launcher.setting.data.SettingData;
import com.model.s10.launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import testing.TestApps;

@RunWith(RobolectricTestRunner.class)
public class QuickAppSearchTest {
    private Application app;
    private Launcher launcher;

    /** Runs the main looper until the condition holds (loaders deliver from background threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 10 ms apart (about two seconds), idling the main looper each
        // round so background results get delivered; the final assertion fails if the condition
        // never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Ten sleep-and-idle rounds, roughly 100 ms, with no condition checked; this lets pending
     * deliveries land when there is nothing specific to wait for.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void startHome() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        TestApps.install("org.example.maps", "Maps");
        TestApps.install("org.example.mail", "Mail");
        TestApps.install("org.example.camera", "Camera");
        TestApps.install("org.example.game", "2048 Game");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().visible().get();
        // Two rounds: each posts a marker to sWorker and waits until it has run, then idles the
        // main looper to deliver what the worker posted back; the second round covers work queued
        // during the first delivery.
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            LauncherModel.sWorker.post(latch::countDown);
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The drawer must hold all four installed apps before any test starts.
        assertEquals(4, launcher.mDrawerShowApps.size());
    }

    private static ArrayList<String> titles(GridView grid) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            list.add(((AppInfo) grid.getAdapter().getItem(i)).title.toString());
        }
        // Sorted so the comparison does not depend on the adapter's order.
        java.util.Collections.sort(list);
        return list;
    }

    @Test
    public void typedLettersFilterTheAppsAndATapStartsOne() throws InterruptedException {
        launcher.showQuickAppSearch();
        View panel = launcher.findViewById(R.id.quick_search_content);
        assertNotNull(panel);
        TextView header = launcher.findViewById(R.id.quick_show_text);
        TextView empty = launcher.findViewById(R.id.quick_show_empty);
        GridView grid = launcher.findViewById(R.id.quick_gridview);
        EditText field = launcher.findViewById(R.id.quick_input_text);
        assertEquals("Recent Apps", header.getText().toString());
        assertEquals("No recent apps.", empty.getText().toString());
        settle(); // the panel's first (empty) load is delivered and dropped, keeping the recent list

        launcher.findViewById(R.id.quick_m).performClick();
        launcher.findViewById(R.id.quick_a).performClick();
        // Each letter key appends its letter to the shared input field.
        assertEquals("ma", field.getText().toString());
        assertEquals(View.GONE, header.getVisibility());
        // Of the four titles, only Mail and Maps contain "ma".
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), titles(grid));

        launcher.findViewById(R.id.quick_z).performClick();
        // "maz" matches no title, so the grid empties and the empty label switches to the search
        // message.
        waitFor(() -> grid.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Search result is empty.", empty.getText().toString());

        launcher.findViewById(R.id.quick_delete).performClick();
        // Delete removes the z, and p makes "map", which leaves Maps as the only match.
        launcher.findViewById(R.id.quick_p).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // Taps the only row; the launch is read from the application's shadow.
        grid.performItemClick(null, 0, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.maps", "org.example.maps.Main"), started.getComponent());

        // the start is remembered: the recent key now lists it
        launcher.findViewById(R.id.quick_recent).performClick();
        // After the launch, the recent list holds exactly the one app that was started.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Maps", ((AppInfo) grid.getAdapter().getItem(0)).title.toString());

        // a long press on delete empties the field
        field.setText("ca");
        launcher.findViewById(R.id.quick_delete).performLongClick();
        assertEquals("", field.getText().toString());

        launcher.onBackPressed();
        // Back closes the panel, and its views leave the hierarchy.
        assertNull(launcher.findViewById(R.id.quick_gridview));
    }

    @Test
    public void poundListsDigitAppsStarListsAllAndChangeSwapsTheKeyboard() throws InterruptedException {
        launcher.showQuickAppSearch();
        GridView grid = launcher.findViewById(R.id.quick_gridview);
        TextView header = launcher.findViewById(R.id.quick_show_text);
        // special apps are collected on a thread of their own
        Thread.sleep(100);
        launcher.findViewById(R.id.quick_pound).performClick();
        // Of the four titles only "2048 Game" has a digit, so it is the sole special app.
        assertEquals("Special Apps", header.getText().toString());
        assertEquals(java.util.Arrays.asList("2048 Game"), titles(grid));

        launcher.findViewById(R.id.quick_star).performClick();
        assertEquals("All Apps", header.getText().toString());
        // Star lists every installed app, four here.
        assertEquals(4, grid.getAdapter().getCount());

        assertNotNull(launcher.findViewById(R.id.quick_appsearch_keyboard_a));
        // Switching the style swaps keyboard layout a for layout b; the idle runs any work the
        // click posted.
        launcher.findViewById(R.id.quick_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QWERTY keyboard", SettingData.getQuickSearchKeyboardStyle(launcher));
        assertNull(launcher.findViewById(R.id.quick_appsearch_keyboard_a));
        assertNotNull(launcher.findViewById(R.id.quick_appsearch_keyboard_b));
        // the new keys type into the same field
        launcher.findViewById(R.id.quick_q).performClick();
        assertEquals("q", ((EditText) launcher.findViewById(R.id.quick_input_text)).getText().toString());
    }

    @Test
    public void t9DigitsMatchTheKeypadSpellingOfAppNames() throws InterruptedException {
        launcher.showT9Search();
        GridView grid = launcher.findViewById(R.id.tnine_gridview);
        // On a phone keypad 6 carries M and 2 carries A, so "62" matches Mail (6245) and Maps
        // (6277), while Camera (226372) and Game (4263) do not contain it.
        launcher.findViewById(R.id.tnine_six).performClick();
        launcher.findViewById(R.id.tnine_two).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), titles(grid));

        // "627" is contained only in Maps' spelling, 6277.
        launcher.findViewById(R.id.tnine_seven).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        assertEquals("org.example.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // "6279" appears in no title's spelling, so the grid empties.
        launcher.findViewById(R.id.tnine_nine).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 0);

        // digits in names count as themselves
        launcher.findViewById(R.id.tnine_back).performClick();
        // Back closes the T9 panel, so it is reopened fresh for the digit check.
        assertNull(launcher.findViewById(R.id.tnine_gridview));
        launcher.showT9Search();
        GridView grid2 = launcher.findViewById(R.id.tnine_gridview);
        // "20" can only match the literal digits of "2048 Game", because no letter sits on the 0
        // key.
        launcher.findViewById(R.id.tnine_two).performClick();
        launcher.findViewById(R.id.tnine_zero).performClick();
        waitFor(() -> grid2.getAdapter().getCount() == 1);
        assertEquals("2048 Game", titles(grid2).get(0));
    }
}
