/*
 * Checks that the home intent resolves to Launcher, that a started Launcher shows its drag layer,
 * and that pausing and stopping it writes a stop time into the default shared preferences.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void homeIntentStartsLauncherWhichRecordsWhenItStops() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Flags 0 adds no match restrictions; if nothing resolved, the next line fails with a
        // NullPointerException rather than an assertion.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        assertEquals(Launcher.class.getName(), info.activityInfo.name);

        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        assertTrue(controller.get().findViewById(com.model.s10.launcher.R.id.drag_layer).isShown());
        controller.pause().stop();
        // -1 is returned when no stop time was written, so the positive check below fails if
        // stopping stored nothing.
        long stopped = PreferenceManager.getDefaultSharedPreferences(controller.get())
                .getLong(Launcher.PREF_LAUNCHER_STOP_TIMES, -1L);
        assertTrue(stopped > 0);
    }
}
