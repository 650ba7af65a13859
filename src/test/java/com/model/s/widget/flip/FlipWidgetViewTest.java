/*
 * Drives a FlipWidgetView for widget id 5 through its settings. The chosen apps are written to
 * shared preferences, and the view is built and attached to a host activity. Update broadcasts are
 * then sent for its own id and for another id, and the number of children in faces is checked
 * after each one. A final click on one face checks which activity the view starts.
 */
package com.model.s.widget.flip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flip widget (ids 8026-8028) shows the apps chosen in its settings and follows their changes. */
@RunWith(RobolectricTestRunner.class)
public class FlipWidgetViewTest {
    /**
     * Stores a comma-separated list of flattened component names under the per-widget key.
     * commit() writes synchronously, so the view sees the new list the next time it loads.
     */
    private static void choose(Application app, int widgetId, String apps) {
        app.getSharedPreferences(FlipWidgetConfigBottomSheet.PREF_NAME, 0).edit()
                .putString("flip_widget_" + widgetId, apps).commit();
    }

    @Test
    public void facesFollowTheSettingsOfTheirOwnWidgetAndStartTheirApp() {
        Application app = RuntimeEnvironment.getApplication();
        choose(app, 5, "com.example.mail/.Inbox,com.example.maps/.Map");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlipWidgetView view = new FlipWidgetView(host, 5, 1);
        host.setContentView(view);
        assertEquals(2, view.faces.getChildCount());

        // the settings sheet saved five apps: the 4x1 widget shows the first four
        choose(app, 5, "a.b/.A,a.b/.B,a.b/.C,a.b/.D,a.b/.E");
        app.sendBroadcast(new Intent(FlipWidgetConfigBottomSheet.ACTION_FLIP_WIDGET_UPDATE)
                .setPackage(app.getPackageName()).putExtra("widget_id", 5));
        // Runs the queued broadcast delivery on the main looper; without this step the receiver
        // would not have run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, view.faces.getChildCount());

        // another widget's update leaves this one as it is
        choose(app, 5, "a.b/.A");
        app.sendBroadcast(new Intent(FlipWidgetConfigBottomSheet.ACTION_FLIP_WIDGET_UPDATE)
                .setPackage(app.getPackageName()).putExtra("widget_id", 6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, view.faces.getChildCount());

        // Face 2 holds the third stored entry, a.b/.C, whose leading dot makes the class a.b.C in
        // package a.b.
        view.faces.getChildAt(2).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("a.b", "a.b.C"), started.getComponent());
    }
}
