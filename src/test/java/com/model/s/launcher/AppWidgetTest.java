/*
 * Tests placing a system app widget on the first home page. A first long press enters edit mode. A
 * second long press on a cell requests the system widget picker with an id already allocated. The
 * request is answered with a provider bound to that id through Robolectric's AppWidgetManager
 * shadow. The placed host view and its row in the favourites content provider are checked, and
 * dragging the widget to the top bar removes both. A cancelled pick leaves the page and the
 * provider empty. Launch and gestures come from HomeScreenTest helpers.
 */
package com.model.s.launcher;

import static com.model.s.launcher.HomeScreenTest.cellCentre;
import static com.model.s.launcher.HomeScreenTest.centreOf;
import static com.model.s.launcher.HomeScreenTest.dragTo;
import static com.model.s.launcher.HomeScreenTest.longPress;
import static com.model.s.launcher.HomeScreenTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {
    /**
     * Selects every favourites row whose itemType is the app widget type; callers close the
     * cursor.
     */
    private static Cursor widgetRows(Launcher launcher) {
        return launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "itemType=?", new String[]{String.valueOf(LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET)}, null);
    }

    @Test
    public void aPickedAppWidgetIsPlacedAtTheLongPressedCellAndCanBeRemoved() throws Exception {
        Launcher launcher = startHome().get();
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);

        // the first long press opens the edit mode, in which a long-pressed cell gets a widget
        longPress(launcher, cellCentre(page, 0, 0));
        longPress(launcher, cellCentre(page, 1, 0));
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        // Defaults to -1 when the pick intent carries no id.
        int appWidgetId = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

        // The system list binds the chosen provider to the id; this one needs two cells across.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
        // A minimum width one pixel wider than a cell needs a second column, which is where the
        // spanX of 2 checked below comes from.
        info.minWidth = page.mCellWidth + 1;
        info.minHeight = 1;
        shadowOf(AppWidgetManager.getInstance(launcher)).addBoundWidget(appWidgetId, info);
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        // Idling runs whatever the result handling posted to the main looper before the page is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();

        AppWidgetHostView hostView = null;
        // Keeps the last AppWidgetHostView among the page's children.
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            if (page.getShortcutsAndWidgets().getChildAt(i) instanceof AppWidgetHostView) {
                hostView = (AppWidgetHostView) page.getShortcutsAndWidgets().getChildAt(i);
            }
        }
        assertEquals(appWidgetId, hostView.getAppWidgetId());
        try (Cursor c = widgetRows(launcher)) {
            assertTrue(c.moveToNext());
            assertEquals(appWidgetId, c.getInt(c.getColumnIndexOrThrow("appWidgetId")));
            // Column 1, row 0 is the cell that was long-pressed in edit mode.
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("cellX")));
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("cellY")));
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("spanX")));
        }

        // Carried onto the remove bar at the top, the widget leaves the page and the database.
        shadowOf(Looper.getMainLooper()).idle();
        longPress(launcher, centreOf(hostView));
        // The drop point is at mid width and 2 pixels from the top, where the remove bar is.
        dragTo(launcher, new float[]{page.getWidth() / 2f, 2});
        assertFalse(page.isOccupied(1, 0));
        try (Cursor c = widgetRows(launcher)) {
            assertFalse(c.moveToNext());
        }
    }

    @Test
    public void aCancelledPickAddsNothing() throws Exception {
        Launcher launcher = startHome().get();
        CellLayout page = (CellLayout) launcher.mWorkspace.getChildAt(0);
        longPress(launcher, cellCentre(page, 0, 0));
        // The same cell twice: the first press enters edit mode, the second asks for the pick.
        longPress(launcher, cellCentre(page, 0, 0));
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        // A cancel with no result data.
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.getShortcutsAndWidgets().getChildCount());
        try (Cursor c = widgetRows(launcher)) {
            assertFalse(c.moveToNext());
        }
    }
}
