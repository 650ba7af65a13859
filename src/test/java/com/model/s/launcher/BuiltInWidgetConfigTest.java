/*
 * Tests how the Workspace's pending built-in widget is finished by broadcasts. park puts a 2 by 2
 * pending item with the given widget id straight into mPendingAddKKWidgetInfo. send broadcasts an
 * action limited to the launcher's package and drains the main looper. storedWidgets counts
 * favourites rows with that widget id and the built-in widget type. The clock action adds the
 * parked widget. The search-widget action adds it only when its extra id equals the provider's
 * nextNewItemId, which is read before sending.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A built-in widget parked on the pages while its configuration screen is open is added when
 * that screen's broadcast comes back (WorkspaceReceiver 0, registered by the Launcher).
 */
@RunWith(RobolectricTestRunner.class)
public class BuiltInWidgetConfigTest {
    /**
     * Spans are 2 by 2, with a minimum of 1 by 1; the item is set on the workspace directly, with
     * no configuration screen opened.
     */
    private static PendingAddKKWidgetInfo park(Workspace ws, int widgetId) {
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        pending.info = new LauncherAppWidgetInfo(widgetId, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        pending.spanX = 2;
        pending.spanY = 2;
        pending.minSpanX = 1;
        pending.minSpanY = 1;
        ws.mPendingAddKKWidgetInfo = pending;
        return pending;
    }

    /**
     * Returns the row count for that id and type; the cursor is closed on return.
     */
    private static int storedWidgets(int widgetId) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                LauncherSettings.Favorites.CONTENT_URI, null, "appWidgetId=? AND itemType=?",
                new String[]{String.valueOf(widgetId), String.valueOf(LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET)},
                null)) {
            return c.getCount();
        }
    }

    private static void send(Launcher launcher, Intent intent) {
        // setPackage keeps the broadcast inside this app; the idle lets the receiver run on the
        // main looper before the caller checks.
        launcher.sendBroadcast(intent.setPackage(launcher.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theClockSettingsAnswerAddsTheParkedClockToThePage() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        Workspace ws = launcher.mWorkspace;
        park(ws, 8090);
        send(launcher, new Intent("action_clock_view_update"));
        assertEquals(1, storedWidgets(8090));
        assertNull(ws.mPendingAddKKWidgetInfo);
        boolean shown = false;
        ShortcutAndWidgetContainer page = ws.getCurrentCellLayout().getShortcutsAndWidgets();
        for (int i = 0; i < page.getChildCount(); i++) {
            shown |= page.getChildAt(i) instanceof LauncherKKWidgetHostView;
        }
        assertTrue(shown);
    }

    @Test
    public void anAnswerForAnotherItemIdLeavesTheWidgetParked() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        Workspace ws = launcher.mWorkspace;
        PendingAddKKWidgetInfo pending = park(ws, 8081);
        // The id the provider will hand out next, cast to int to fit the widget id extra.
        int token = (int) LauncherAppState.getLauncherProvider().nextNewItemId;

        send(launcher, new Intent("action_create_search_widget_view")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, token + 5));
        assertSame(pending, ws.mPendingAddKKWidgetInfo);
        assertEquals(0, storedWidgets(8081));

        // The search widget's own answer carries the token that was handed out.
        send(launcher, new Intent("action_create_search_widget_view")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, token));
        assertEquals(1, storedWidgets(8081));
        assertNull(ws.mPendingAddKKWidgetInfo);
        // The matching answer adds the widget without finishing the launcher.
        assertFalse(launcher.isFinishing());
    }
}
