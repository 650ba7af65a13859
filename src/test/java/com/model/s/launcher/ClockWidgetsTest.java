/*
 * Robolectric tests for the clock widgets. Each test drops a widget through
 * BuiltInWidgetsTest.drop, drives it with clock broadcasts while advancing the main looper, and
 * checks its hands or text against the current time. Before every test, installClockApp registers
 * an exported clock activity that handles the show-alarms action. This lets assertOpensTheClockApp
 * tap a view and check the action of the next started activity. minute and assertMinuteHand
 * compare a hand's angle with the minute in a given zone.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import app.task2.OsClock4x2WidgetView;
import app.task2.OsClock4x4WidgetView;
import app.task2.OsClockWidgetView;
import app.weather.GalaxyWeatherContainerView;
import app.weather.WeatherDigitalClockWidgetView;
import app.widget2.OsDigitalClock4x4WidgetView;
import app.widget2.OsDigitalClockWidgetView;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

/** The clock widgets made by LauncherKKWidgetHost keep their time from the clock broadcasts and open the clock app. */
@RunWith(RobolectricTestRunner.class)
public class ClockWidgetsTest {
    @org.junit.ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    private Application app;

    @Before
    public void installClockApp() {
        app = RuntimeEnvironment.getApplication();
        ComponentName clock = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");
        // Registered before each test with a default-category filter for the show-alarms action,
        // so a tap's implicit intent resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(clock).exported = true;
        IntentFilter filter = new IntentFilter(AlarmClock.ACTION_SHOW_ALARMS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(clock, filter);
    }

    private void assertOpensTheClockApp(View v) {
        v.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());
    }

    private void tick(String action, long millis) {
        // Sends the broadcast, then advances the main looper by the given time so work it delays
        // also runs.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int minute(String zone) {
        // Null means the default zone; a named zone such as GMT-7:00 only changes the minute when
        // the default zone's offset is not a whole number of hours.
        return (zone == null ? Calendar.getInstance() : Calendar.getInstance(TimeZone.getTimeZone(zone))).get(Calendar.MINUTE);
    }

    private static void assertMinuteHand(int minute, View hand) {
        // the angle between the hand and the minute, whichever way round (59 and 0 are 6 degrees apart)
        float off = Math.abs(((hand.getRotation() - minute * 6f) % 360f + 540f) % 360f - 180f);
        assertTrue(hand.getRotation() + " for minute " + minute, off <= 6.5f);
    }

    @Test
    public void theDigitalOsClocksShowTheTimeAndOpenTheClockApp() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        OsDigitalClockWidgetView clock = (OsDigitalClockWidgetView) BuiltInWidgetsTest.drop(launcher, 8018, 2, 2);
        int shown = Integer.parseInt(clock.minuteText.getText().toString());
        // The shown minute may lag the current one by one across a minute boundary.
        assertTrue(shown == minute(null) || shown == (minute(null) + 59) % 60);
        // Day name in English, e.g. Monday.
        assertEquals(new java.text.SimpleDateFormat("EEEE", java.util.Locale.ENGLISH).format(new java.util.Date()),
                clock.weekText.getText().toString());
        assertOpensTheClockApp(clock);
        assertOpensTheClockApp((OsDigitalClock4x4WidgetView) BuiltInWidgetsTest.drop(launcher, 8020, 2, 2));
    }

    @Test
    public void theAnalogOsClocksTurnTheirHandsWhileOnScreen() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        OsClockWidgetView one = (OsClockWidgetView) BuiltInWidgetsTest.drop(launcher, 8015, 2, 2);
        OsClock4x4WidgetView four = (OsClock4x4WidgetView) BuiltInWidgetsTest.drop(launcher, 8017, 2, 2);
        OsClock4x2WidgetView world = (OsClock4x2WidgetView) BuiltInWidgetsTest.drop(launcher, 8016, 2, 2);
        // Each hand is set to -90 first, so only a turn made after the tick can bring it to the
        // current minute.
        View[] hands = {one.minuteHand, four.binding.clockMinute1, world.dials[0].minuteHand};
        for (View hand : hands) {
            hand.setRotation(-90f);
        }
        // the world clock starts its second ticker two seconds after it is attached, the others turn at the minute tick
        tick(Intent.ACTION_TIME_TICK, 2500);
        assertMinuteHand(minute(null), one.minuteHand);
        // The four-dial clock and the world clock's first dial are checked against the GMT-7:00
        // minute.
        assertMinuteHand(minute("GMT-7:00"), four.binding.clockMinute1);
        assertMinuteHand(minute("GMT-7:00"), world.dials[0].minuteHand);
        assertOpensTheClockApp(four);
    }

    @Test
    public void theWeatherClockTicksOpensTheClockAppAndUpdatesTheWeatherAfterAnUnlock() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        LiuDigtalClock clock = ((WeatherDigitalClockWidgetView) BuiltInWidgetsTest.drop(launcher, 8094, 4, 1)).clock;
        // Cleared so that only the tick can write the time back.
        clock.clockTimeTv.setText("");
        tick(Intent.ACTION_TIME_TICK, 100);
        String shown = clock.clockTimeTv.getText().toString();
        long now = System.currentTimeMillis();
        // Accepts the current minute or the one before, in the clock's own time format.
        assertTrue(shown, shown.equals(LiuDigtalClock.getTimeFormat(clock).format(new java.util.Date(now)))
                || shown.equals(LiuDigtalClock.getTimeFormat(clock).format(new java.util.Date(now - 60000L))));

        long before = System.currentTimeMillis();
        // A time stamp six hours (21,600,000 ms) old; after the unlock broadcast it must be at
        // least the time read just before.
        WidgetWeatherActivity.getPrefs(app).edit().putLong("time_stamp", before - 6 * 3600000L).commit();
        tick(Intent.ACTION_USER_PRESENT, 100);
        assertTrue(WidgetWeatherActivity.getPrefs(app).getLong("time_stamp", 0) >= before);

        assertOpensTheClockApp(clock.clockTimeTv);
    }

    @Test
    public void theGalaxyWeatherLineOpensTheWeatherSettingsAndCountsTheTap() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        GalaxyWeatherContainerView host = (GalaxyWeatherContainerView) BuiltInWidgetsTest.drop(launcher, 8095, 4, 1);
        host.weatherWidget.performClick();
        assertEquals(WidgetWeatherActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The tap must leave a log message containing new_click_weather.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("new_click_weather")));
    }
}
