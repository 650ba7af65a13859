/*
 * Checks both ways out of SetDefaultLauncherActivity: the OK button starts the system
 * home-settings screen and finishes, and a tap on the root view just finishes.
 */
package com.model.s.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultLauncherTest {
    @Test
    public void goButtonOpensTheHomeSettingsAndATapElsewhereCloses() {
        SetDefaultLauncherActivity screen = Robolectric.buildActivity(SetDefaultLauncherActivity.class).setup().get();
        screen.findViewById(R.id.ok_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_HOME_SETTINGS, next.getAction());
        assertTrue(screen.isFinishing());

        // A second, freshly built activity is needed because the first one is already finishing
        // after its OK tap.
        SetDefaultLauncherActivity again = Robolectric.buildActivity(SetDefaultLauncherActivity.class).setup().get();
        again.findViewById(R.id.root_view).performClick();
        assertTrue(again.isFinishing());
    }
}
