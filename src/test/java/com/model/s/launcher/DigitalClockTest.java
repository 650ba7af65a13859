/*
 * Robolectric tests that attach a DigitalClock to the launcher's drag layer, check that it writes
 * the time on each time broadcast and switches between k:mm and h:mm when the 12/24 setting
 * changes, and check that it stops updating once detached.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockTest {
    @Test
    public void clockOnTheHomeScreenShowsTheTimeAtEachTickAndFollowsThe24HourSetting() {
        // Started as the home activity so the drag layer exists to hold the clock.
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "24");
        DigitalClock clock = new DigitalClock(launcher, null);
        ((ViewGroup) launcher.findViewById(com.model.s10.launcher.R.id.drag_layer)).addView(clock);
        // Nothing is shown until the first time broadcast.
        assertEquals("", clock.getText().toString());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        // k gives hours 1 to 24, so 13:05 in 24-hour mode; h gives 1 to 12, so the same time reads
        // 1:05.
        assertEquals(DateFormat.format("k:mm", Calendar.getInstance()).toString(), clock.getText().toString());

        // Switching to 12-hour time changes the pattern at once.
        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "12");
        ShadowLooper.idleMainLooper();
        assertEquals(DateFormat.format("h:mm", Calendar.getInstance()).toString(), clock.getText().toString());

        // A detached clock is no longer told.
        ((ViewGroup) clock.getParent()).removeView(clock);
        // Cleared so any update after detaching would show as text.
        clock.setText("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void aDetachedClockIsNotToldOfASettingsChange() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        DigitalClock clock = new DigitalClock(launcher, null);
        ViewGroup dragLayer = launcher.findViewById(com.model.s10.launcher.R.id.drag_layer);
        dragLayer.addView(clock);
        // Detached before any setting change, so the clock has never written a time and must stay
        // empty.
        dragLayer.removeView(clock);

        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "12");
        ShadowLooper.idleMainLooper();
        assertEquals("", clock.getText().toString());
    }
}
