/*
 * Robolectric tests of the paged dock at the bottom of the home screen. dockIcons gathers the
 * icons of every dock page by label, and swipeUp sends a short upward touch sequence. The tests
 * check which installed apps fill the dock on first start, that a dock icon launches its app, and
 * that an icon dragged to the page is stored there while the dock keeps the rest after a restart.
 * They also check that a dock swipe bound to an app opens it and that the dock search bar's
 * microphone starts voice search.
 */
package com.model.s.launcher;

import static com.model.s.launcher.HomeScreenTest.cellCentre;
import static com.model.s.launcher.HomeScreenTest.cellOf;
import static com.model.s.launcher.HomeScreenTest.centreOf;
import static com.model.s.launcher.HomeScreenTest.dragTo;
import static com.model.s.launcher.HomeScreenTest.installApp;
import static com.model.s.launcher.HomeScreenTest.longPress;
import static com.model.s.launcher.HomeScreenTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** The paged dock (Hotseat) at the bottom of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DockTest {
    static HashMap<String, View> dockIcons(Launcher launcher) {
        HashMap<String, View> icons = new HashMap<>();
        // Walks every dock page; each child is cast to BubbleTextView, and a later icon with the
        // same label replaces an earlier one in the map.
        for (int p = 0; p < launcher.mHotseat.getChildCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) launcher.mHotseat.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                icons.put(((BubbleTextView) c.getChildAt(i)).getText().toString(), c.getChildAt(i));
            }
        }
        return icons;
    }

    /** A quick upward swipe of 150 px from the point. */
    static void swipeUp(Launcher launcher, float[] at) {
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        for (int step = 1; step <= 4; step++) {
            // Four moves, 30 px and 10 ms apart, then the up event 150 px above the start at 50
            // ms.
            launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, at[0], at[1] - 30 * step, 0));
        }
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1] - 150, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstAppsFillTheDockWhoseIconsStartAndStayAfterARestart() throws Exception {
        String[] labels = {"Dial", "Mail", "Notes", "Photos", "Web"};
        for (String label : labels) installApp("com.example." + label.toLowerCase(), label);
        ActivityController<Launcher> controller = startHome();
        Launcher launcher = controller.get();

        HashMap<String, View> dock = dockIcons(launcher);
        // The first four installed apps fill the dock; the fifth, Web, goes to the desktop.
        for (int i = 0; i < 4; i++) {
            assertTrue(dock.get(labels[i]).isShown());
            assertEquals(LauncherSettings.Favorites.CONTAINER_HOTSEAT, cellOf(labels[i])[0]);
        }
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, cellOf("Web")[0]);
        // The dock, sized for its icons, shows no labels unless the setting asks for them.
        assertEquals(0, ((BubbleTextView) dock.get("Dial")).getCurrentTextColor() >>> 24);

        dock.get("Photos").performClick();
        assertEquals(new ComponentName("com.example.photos", "com.example.photos.Main"),
                shadowOf(launcher).getNextStartedActivity().getComponent());

        // Carried from the dock to the page, the icon is stored there and the dock keeps the rest.
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        longPress(launcher, centreOf(dock.get("Notes")));
        dragTo(launcher, cellCentre(page, 2, 2));
        int[] notes = cellOf("Notes");
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, notes[0]);
        // cellOf gives the container at index 0 and the cell's x and y at indexes 2 and 3.
        assertEquals(2, notes[2]);
        assertEquals(2, notes[3]);
        // The text colour's top byte is its alpha: 0 hid the label in the dock, and the same view
        // now on the page shows it fully opaque.
        assertEquals(0xFF, ((BubbleTextView) dock.get("Notes")).getCurrentTextColor() >>> 24);
        // Tearing the activity down and starting a new one makes the layout come back from
        // storage.
        controller.pause().stop().destroy();

        Launcher again = startHome().get();
        // Dial, Mail and Photos remain after Notes moved to the page.
        assertEquals(3, dockIcons(again).size());
        assertNotNull(dockIcons(again).get("Dial"));
        assertTrue(HomeScreenTest.workspaceIcons(again).containsKey("Notes"));
    }

    @Test
    public void aDockSwipeBoundToAnAppWithoutAShortcutOpensTheApp() throws Exception {
        Launcher launcher = startHome().get();
        com.model.s.launcher.setting.data.SettingData.setDockAppUpAndDown(launcher,
                "12::3::6::com.example.notes;com.example.notes.Main;Notes::");
        // Called with 3 and 12, the same numbers that open the binding stored above, and no
        // shortcut, so the bound app itself must start.
        Hotseat.runDockGestureAction(3, null, launcher, 12);
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"),
                shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void theDockSearchBarsMicrophoneStartsVoiceSearch() throws Exception {
        // Saved before the home screen starts, so the dock is built with the search bar.
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_dock_search_bar", true).commit();
        Launcher launcher = startHome().get();
        launcher.findViewById(com.model.s10.launcher.R.id.hotseat_voice_button_container).performClick();
        assertEquals(android.speech.RecognizerIntent.ACTION_WEB_SEARCH, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
