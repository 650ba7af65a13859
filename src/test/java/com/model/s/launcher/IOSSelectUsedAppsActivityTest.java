/*
 * Drives the most-used-apps selection screen through its done and cancel buttons under
 * Robolectric. Done is clicked first with nothing selected and must leave the screen running.
 * After mMinSelected apps are passed to selectApp, done must finish it with RESULT_OK and a
 * "selected_apps" list of exactly that size. A second, fresh instance checks that cancel finishes
 * with RESULT_CANCELED.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide's most-used apps step hands the kept apps back on done, and nothing on cancel. */
@RunWith(RobolectricTestRunner.class)
public class IOSSelectUsedAppsActivityTest {

    /** The screen's buttons: done, then cancel, last in its column. */
    private static ViewGroup column(Activity activity) {
        // The first child of the content frame is the column. The clicks below count on done and
        // cancel being its last two children, so a view added after them would shift these
        // indexes.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void doneReturnsTheKeptAppsOnceEnoughAreKeptAndCancelReturnsNothing() {
        IOSSelectUsedAppsActivity activity = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class).setup().get();
        ViewGroup column = column(activity);
        // No app is selected yet, so this click on done is expected to leave the screen running.
        column.getChildAt(column.getChildCount() - 2).performClick();
        assertFalse(activity.isFinishing());
        for (int i = 0; i < IOSSelectUsedAppsActivity.mMinSelected; i++) {
            AppInfo app = new AppInfo();
            // Each app gets its own package and class, for example org.example.app0 with
            // org.example.app0.Main, so no two selected apps share a component.
            app.componentName = new ComponentName("org.example.app" + i, "org.example.app" + i + ".Main");
            activity.selectApp(app);
        }
        column.getChildAt(column.getChildCount() - 2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(IOSSelectUsedAppsActivity.mMinSelected,
                shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_apps").size());

        // A new instance tests cancel on its own, with nothing selected.
        IOSSelectUsedAppsActivity cancelled = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class).setup().get();
        column = column(cancelled);
        column.getChildAt(column.getChildCount() - 1).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
