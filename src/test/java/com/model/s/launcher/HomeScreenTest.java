/*
 * Robolectric tests of the home-screen workspace, driven through real touch events and broadcasts,
 * plus static helpers that IconMenuTest and LauncherSettingTest reuse. Apps go into the package
 * manager through TestApps, the Launcher is started as the HOME activity, and waitForLoader lets
 * the model's worker finish before views are inspected. Positions are checked both in the
 * Favorites content provider (cellOf) and in the live views (workspaceIcons). Gestures are
 * longPress then dragTo, in that order, since dragTo sends only MOVE and UP.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import testing.TestApps;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static ComponentName installApp(String pkg, String label) {
        return TestApps.install(pkg, label);
    }

    /** Lets the loader's worker thread finish, then runs what it posted to the main thread. */
    public static void waitForLoader() throws InterruptedException {
        // Two rounds are needed. The first drains the worker's queue and then runs what it posted
        // to the main looper; the second catches work those main-thread tasks posted back to the
        // worker. A Handler runs posts in order, so the latch opens only after earlier queued work
        // is done.
        for (int i = 0; i < 2; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            LauncherModel.sWorker.post(latch::countDown);
            // The ten-second bound turns a hung worker into a failed assertion instead of a
            // blocked test.
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ActivityController<Launcher> startHome() throws InterruptedException {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        waitForLoader();
        controller.visible();
        // Runs after waitForLoader, so this idle also handles the layout and drawing posted for
        // the items the loader bound.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Item views on the workspace pages, by title. */
    static HashMap<String, View> workspaceIcons(Launcher launcher) {
        // Keyed by shown title, so of two items with the same title only the last one found is
        // kept. Folders and widgets are skipped, as only BubbleTextView children are collected.
        HashMap<String, View> icons = new HashMap<>();
        Workspace ws = launcher.mWorkspace;
        for (int p = 0; p < ws.getChildCount(); p++) {
            // Every workspace child is taken to be a CellLayout page; any other child would fail
            // the cast.
            ShortcutAndWidgetContainer c = ((CellLayout) ws.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                if (c.getChildAt(i) instanceof BubbleTextView) {
                    icons.put(((BubbleTextView) c.getChildAt(i)).getText().toString(), c.getChildAt(i));
                }
            }
        }
        return icons;
    }

    static int[] cellOf(String title) {
        // Returns {container, screen, cellX, cellY} of the first Favorites row with this title,
        // and fails if there is none. The screen column is read as a long and narrowed to int.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "title=?", new String[]{title}, null)) {
            assertTrue(c.moveToNext());
            return new int[]{c.getInt(c.getColumnIndexOrThrow("container")), (int) c.getLong(c.getColumnIndexOrThrow("screen")),
                    c.getInt(c.getColumnIndexOrThrow("cellX")), c.getInt(c.getColumnIndexOrThrow("cellY"))};
        }
    }

    /** The centre of a view, in window coordinates. */
    static float[] centreOf(View v) {
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        // Example: a 100x80 view at window (40, 200) gives (90, 240).
        return new float[]{loc[0] + v.getWidth() / 2f, loc[1] + v.getHeight() / 2f};
    }

    /** The centre of a cell of a page, in window coordinates. */
    static float[] cellCentre(CellLayout page, int cellX, int cellY) {
        int[] loc = new int[2];
        page.getLocationInWindow(loc);
        // Assumes cells of mCellWidth by mCellHeight laid edge to edge after the padding. Example:
        // page at x 0, left padding 10, cell width 100, cellX 3 gives 10 + 3.5 * 100 = 360.
        return new float[]{loc[0] + page.getPaddingLeft() + (cellX + 0.5f) * page.mCellWidth,
                loc[1] + page.getPaddingTop() + (cellY + 0.5f) * page.mCellHeight};
    }

    /** Presses at a point and holds it past the long-press timeout. */
    static void longPress(Launcher launcher, float[] at) {
        long t = SystemClock.uptimeMillis();
        // Only DOWN is sent and the pointer stays down, so a later MOVE and UP must end the
        // gesture.
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Advancing the main looper 100 ms past the timeout lets the pending long-press callback
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    }

    /** Carries what is held to a point and lets go there. */
    static void dragTo(Launcher launcher, float[] to) {
        long t = SystemClock.uptimeMillis();
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        // The UP is stamped 50 ms after the MOVE, so the drop comes after the last move at the
        // same point.
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to[0], to[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherAppsAreShownAndATapStartsTheApp() throws Exception {
        // The first four apps fill the dock (DockTest); the others get page cells, in reading order.
        for (String label : new String[]{"F1", "F2", "F3", "F4"}) installApp("com.example." + label.toLowerCase(), label);
        String[] labels = {"Mail", "Maps", "Music", "Notes", "Phone", "Photos"};
        for (String label : labels) installApp("com.example." + label.toLowerCase(), label);
        Launcher launcher = startHome().get();

        ArrayList<String> onPages = new ArrayList<>();
        HashMap<String, View> icons = workspaceIcons(launcher);
        for (String label : labels) {
            int[] place = cellOf(label);
            // Each of the six extra apps must be on a desktop page, not in the dock or a folder.
            assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, place[0]);
            assertTrue(icons.get(label).isShown());
            // Turns the cell into a reading-order index, cellY * columns + cellX, before the
            // label. With 4 columns, cell (1, 2) gives 9.
            onPages.add(place[3] * launcher.getDeviceProfile().numColumns + place[2] + ":" + label);
        }
        // The sort is on text, which matches numeric order only while indexes stay single digits,
        // as they do here.
        java.util.Collections.sort(onPages);
        // With six labels, the smallest index must be 0 and the largest 5.
        assertTrue(onPages.get(0).startsWith("0:"));
        assertTrue(onPages.get(labels.length - 1).startsWith((labels.length - 1) + ":"));

        icons.get("Maps").performClick();
        // The shadow records the intent the click started rather than launching anything.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.Main"), started.getComponent());
    }

    @Test
    public void aDraggedIconKeepsItsNewCellAfterARestart() throws Exception {
        // Four filler apps go to the dock, so Clock lands on page 0.
        for (String label : new String[]{"A1", "A2", "A3", "A4", "Clock"}) installApp("com.example." + label.toLowerCase(), label);
        ActivityController<Launcher> controller = startHome();
        Launcher launcher = controller.get();
        View icon = workspaceIcons(launcher).get("Clock");
        assertNotNull(icon);
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        // A zero width would mean no layout ran, and every cell centre would fall on the page's
        // padding corner.
        assertTrue(page.getWidth() > 0);

        // Long-press the icon, carry it to the last cell of the page and let go there.
        longPress(launcher, centreOf(icon));
        dragTo(launcher, cellCentre(page, page.mCountX - 1, page.mCountY - 1));

        // The new cell is checked in the database right after the drop, before any restart.
        int[] stored = cellOf("Clock");
        assertEquals(page.mCountX - 1, stored[2]);
        assertEquals(page.mCountY - 1, stored[3]);
        // The first activity is destroyed before startHome, so the second Launcher builds its
        // views anew and its layout params show where it placed Clock.
        controller.pause().stop().destroy();

        Launcher again = startHome().get();
        View moved = workspaceIcons(again).get("Clock");
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) moved.getLayoutParams();
        assertEquals(page.mCountX - 1, lp.cellX);
        assertEquals(page.mCountY - 1, lp.cellY);
    }

    @Test
    public void anIconHeldAtTheEdgeMovesToANewPageThatIsKept() throws Exception {
        for (String label : new String[]{"B1", "B2", "B3", "B4", "Camera", "Gallery"}) installApp("com.example." + label.toLowerCase(), label);
        ActivityController<Launcher> controller = startHome();
        Launcher launcher = controller.get();
        // With four apps on the dock, the other two fit on a single page.
        assertEquals(1, launcher.mWorkspace.getChildCount());
        View icon = workspaceIcons(launcher).get("Camera");

        // Held at the right edge, the workspace turns to an empty page added for the drag.
        longPress(launcher, centreOf(icon));
        // The long press alone adds a page, before any move towards the edge.
        assertEquals(2, launcher.mWorkspace.getChildCount());
        long t = SystemClock.uptimeMillis();
        // The point is two pixels inside the workspace's right edge, at the icon's height.
        float[] edge = {launcher.mWorkspace.getWidth() - 2, centreOf(icon)[1]};
        launcher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, edge[0], edge[1], 0));
        // One second of looper time lets the edge hold turn the page and the scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, launcher.mWorkspace.getCurrentPage());
        CellLayout newPage = (CellLayout) launcher.mWorkspace.getChildAt(1);
        dragTo(launcher, cellCentre(newPage, 0, 0));

        // The provider stores the page's screen id, not its index, in the screen column, so the id
        // is looked up for comparison.
        long newScreen = launcher.mWorkspace.getScreenIdForPageIndex(1);
        assertEquals(newScreen, cellOf("Camera")[1]);
        // HOME on the home screen (its window has focus) brings back the first page.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, launcher.mWorkspace.getCurrentPage());
        // Two pages on the new Launcher show that the added page was stored, not just shown.
        Launcher again = startHome().get();
        assertEquals(2, again.mWorkspace.getChildCount());
        View moved = workspaceIcons(again).get("Camera");
        // An icon's parent is the ShortcutAndWidgetContainer, whose parent is the page, so this
        // checks that Camera is on page 1.
        assertEquals(again.mWorkspace.getChildAt(1), moved.getParent().getParent());
        // A drag that ends where it started leaves no extra empty page behind.
        longPress(again, centreOf(workspaceIcons(again).get("Gallery")));
        // The long press again adds an empty page, making three.
        assertEquals(3, again.mWorkspace.getChildCount());
        dragTo(again, centreOf(workspaceIcons(again).get("Gallery")));
        // Dropping at the start point takes that page away again.
        assertEquals(2, again.mWorkspace.getChildCount());
    }

    @Test
    public void installedAndRemovedAppsComeAndGoFromTheHomeScreen() throws Exception {
        for (String label : new String[]{"C1", "C2", "C3", "C4", "Chess"}) installApp("com.example." + label.toLowerCase(), label);
        Launcher launcher = startHome().get();
        assertTrue(workspaceIcons(launcher).containsKey("Chess"));

        installApp("com.example.radio", "Radio");
        // The test sends ACTION_PACKAGE_ADDED itself after installing. Idle delivers it, and
        // waitForLoader lets the model add the item and bind it.
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.radio")));
        shadowOf(Looper.getMainLooper()).idle();
        waitForLoader();
        assertTrue(workspaceIcons(launcher).get("Radio").isShown());

        ShadowPackageManager spm = shadowOf(launcher.getPackageManager());
        // The filter, the activity and then the package are taken out, so neither the package nor
        // its launcher activity can still be resolved when the removal is handled.
        spm.clearIntentFilterForActivity(new ComponentName("com.example.chess", "com.example.chess.Main"));
        spm.removeActivity(new ComponentName("com.example.chess", "com.example.chess.Main"));
        spm.removePackage("com.example.chess");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.chess")));
        shadowOf(Looper.getMainLooper()).idle();
        waitForLoader();
        assertFalse(workspaceIcons(launcher).containsKey("Chess"));
        // Besides the view, the Favorites row must be gone, so the removal is stored too.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "title=?", new String[]{"Chess"}, null)) {
            assertFalse(c.moveToNext());
        }
    }
}
