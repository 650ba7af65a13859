/*
 * Checks the widget list reached from edit mode. A built-in widget dragged from the list onto a
 * page is placed as a launcher widget view and stored in the favorites provider. It is shown again
 * after the activity is destroyed and started afresh. An installed app widget is bound and placed
 * the same way. The helpers go through the real touch path: a long press on a cell opens edit
 * mode, a click on its widgets button shows the list, and a long press on an entry followed by a
 * drag drops it. The stored rows are read back through the content resolver by item type.
 */
package com.model.s.launcher;

import static com.model.s.launcher.HomeScreenTest.cellCentre;
import static com.model.s.launcher.HomeScreenTest.centreOf;
import static com.model.s.launcher.HomeScreenTest.dragTo;
import static com.model.s.launcher.HomeScreenTest.longPress;
import static com.model.s.launcher.HomeScreenTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.model.s.launcher.widget.PendingAddWidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Edit mode's widgets button opens the widget list; an entry long-pressed and dropped on a page is placed and stored. */
@RunWith(RobolectricTestRunner.class)
public class WidgetListTest {
    /** Opens the list from the edit mode's widgets button and returns the entry of this widget. */
    private static View openListAt(Launcher launcher, int appWidgetId, ComponentName provider) {
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        // A long press on column 0 of the bottom row enters edit mode; the looper is idled so the
        // edit host is shown before its widgets button is looked up.
        longPress(launcher, cellCentre(page, 0, page.mCountY - 1));
        shadowOf(Looper.getMainLooper()).idle();
        launcher.mWorkspace.mEditModeHost.findViewById(com.model.s10.launcher.R.id.overview_widgets_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launcher.mWidgetsView.getVisibility());
        ViewGroup rows = (ViewGroup) ((ViewGroup) launcher.mWidgetsView).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            PendingAddWidgetInfo info = (PendingAddWidgetInfo) rows.getChildAt(i).getTag();
            // With a provider given, an entry matches on its component name; otherwise it matches
            // on the widget id in its info, which is how the built-in widget is looked up, with
            // provider null.
            if (provider != null ? provider.equals(info.componentName) : info.widgetInfo.appWidgetId == appWidgetId) {
                return rows.getChildAt(i);
            }
        }
        // Null lets the caller assert that the entry exists, as the app widget test does.
        return null;
    }

    private static float[] blockCentre(CellLayout page, int x, int y) {
        float[] c = cellCentre(page, x, y);
        // A cell's centre plus half a cell each way is the corner shared by cells (x,y) and
        // (x+1,y+1), the centre of a 2 x 2 block with (x,y) top left. For example, cells 100 by
        // 120 with cell (1,1) centred at (150,180) give (200,240).
        return new float[]{c[0] + page.mCellWidth / 2f, c[1] + page.mCellHeight / 2f};
    }

    private static Cursor rows(Launcher launcher, int itemType) {
        return launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "itemType=?", new String[]{String.valueOf(itemType)}, null);
    }

    @Test
    public void aBuiltInWidgetDraggedFromTheListIsPlacedAndKeptAfterARestart() throws Exception {
        ActivityController<Launcher> controller = startHome();
        Launcher launcher = controller.get();
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        View entry = openListAt(launcher, 8100, null);
        // The entry's second child is its label: the widget's name, two spaces, then its size in
        // cells.
        assertEquals(launcher.getString(com.model.s10.launcher.R.string.switch_widget) + "  2 × 2",
                ((android.widget.TextView) ((ViewGroup) entry).getChildAt(1)).getText().toString());

        longPress(launcher, centreOf(entry));
        dragTo(launcher, blockCentre(page, 1, 1));

        // Dropping the widget must close the list.
        assertEquals(View.GONE, launcher.mWidgetsView.getVisibility());
        View placed = page.getChildAt(1, 1);
        assertTrue(placed instanceof LauncherKKWidgetHostView);
        try (Cursor c = rows(launcher, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)) {
            assertTrue(c.moveToNext());
            // 8100 is the id used to find the entry in the list, and spanX 2 matches the 2 x 2
            // size shown in its label.
            assertEquals(8100, c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("cellX")));
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("cellY")));
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("spanX")));
        }
        // The page's screen id is kept because the new activity's page is looked up by id, not by
        // position.
        long screen = launcher.mWorkspace.getIdForScreen(page);
        // A full teardown, so the new launcher has to rebuild the widget from the stored rows.
        controller.pause().stop().destroy();

        Launcher again = startHome().get();
        View kept = again.mWorkspace.getScreenWithId(screen).getChildAt(1, 1);
        assertTrue(kept instanceof LauncherKKWidgetHostView);
    }

    @Test
    public void anAppWidgetDraggedFromTheListIsBoundAndPlaced() throws Exception {
        Launcher launcher = startHome().get();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        // A minimum size of 1 pixel fits within one cell, the single cell it is dropped on.
        info.minWidth = 1;
        info.minHeight = 1;
        info.providerInfo = new android.content.pm.ActivityInfo();
        info.providerInfo.packageName = "com.example.clock";
        info.providerInfo.name = "com.example.clock.ClockWidget";
        info.providerInfo.nonLocalizedLabel = "Clock";
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = "com.example.clock";
        // Registering the provider with the shadow puts it in the list; allowing binding lets the
        // drop bind an id without a permission prompt.
        shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(info);
        shadowOf(AppWidgetManager.getInstance(launcher)).setAllowedToBindAppWidgets(true);
        CellLayout page = launcher.mWorkspace.getCurrentCellLayout();
        View entry = openListAt(launcher, 0, info.provider);
        assertNotNull(entry);

        longPress(launcher, centreOf(entry));
        dragTo(launcher, cellCentre(page, 2, 1));

        View placed = page.getChildAt(2, 1);
        assertTrue(placed instanceof AppWidgetHostView);
        try (Cursor c = rows(launcher, LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET)) {
            assertTrue(c.moveToNext());
            // The stored row must hold the id that binding gave the placed view.
            assertEquals(((AppWidgetHostView) placed).getAppWidgetId(), c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("cellX")));
        }
    }
}
