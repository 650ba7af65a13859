package com.model.s.slidingmenu.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.Launcher;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import app.sidebar.AnalogClockWidget;
import app.sidebar.CalendarWidget;
import app.sidebar.WeatherWidget;
import app.sidebar.SuggestionsWidget;
import app.task.PrefsCache;

/** The side bar page, opened by a swipe right on the first page, builds the cards its settings list and fills them: suggestions, calendar, clocks. */
@RunWith(RobolectricTestRunner.class)
public class SidebarPageTest {
    @org.junit.ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    @Before
    public void freshPrefs() {
        PrefsCache.instance = null;
        // made now for this test's app, so that a late callback of an earlier test can't make it for that one's
        PrefsCache.getInstance(RuntimeEnvironment.getApplication());
        SidebarLayoutCustom.sNeedsRebuild = false;
    }

    private Launcher launcher;

    /** Starts the Launcher with the side bar's card list set to cards, and opens the side bar by a swipe right. */
    private SidebarLayoutCustom openSidebar(String cards) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("sidebar_pref_name", Context.MODE_PRIVATE).edit()
                .putString("sidebar_list_cfg", cards).commit();
        org.robolectric.android.controller.ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).create().start();
        launcher = home.get();
        // the Launcher's loader runs on its worker thread: let it finish inside this test
        com.model.s.launcher.HomeScreenTest.waitForLoader();
        home.postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        // A swipe right on the first page slides the pages aside and shows the side bar page.
        SlidingMenu menu = launcher.getSlidingMenu();
        assertEquals(View.INVISIBLE, menu.menuPanel.getVisibility());
        swipe(launcher, 20, 300);
        assertTrue(menu.aboveView.isMenuOpen());
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
        // its cards are built, and shown half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SidebarLayoutCustom sidebar = (SidebarLayoutCustom) ((ViewGroup) menu.menuPanel.content).getChildAt(0);
        assertEquals(View.VISIBLE, sidebar.cardContainer.getVisibility());
        return sidebar;
    }

    @Test
    public void thePageShowsTheChosenCardsInTheirOrderWithTheirContent() throws Exception {
        SidebarLayoutCustom sidebar = openSidebar("recent;news;weather;calendar;clock;");
        SlidingMenu menu = launcher.getSlidingMenu();
        assertEquals(5, sidebar.widgetContainer.getChildCount());
        assertTrue(sidebar.widgetContainer.getChildAt(0) instanceof SuggestionsWidget);
        assertTrue(sidebar.widgetContainer.getChildAt(1) instanceof com.model.s.slidingmenu.custom.SidebarTaboolaNews);
        assertTrue(sidebar.widgetContainer.getChildAt(2) instanceof WeatherWidget);
        CalendarWidget calendar = (CalendarWidget) sidebar.widgetContainer.getChildAt(3);
        assertTrue(sidebar.widgetContainer.getChildAt(4) instanceof AnalogClockWidget);

        // The calendar shows this month and today once its window is shown.
        sidebar.dispatchWindowVisibilityChanged(View.VISIBLE);
        Calendar now = Calendar.getInstance();
        assertEquals(now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH).toUpperCase(Locale.ENGLISH),
                calendar.weekLabel.getText().toString());
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), calendar.dayLabel.getText().toString());

        // The clocks' second hands move each second (the ticker reads the real clock).
        AnalogClockWidget clocks = (AnalogClockWidget) sidebar.widgetContainer.getChildAt(4);
        shadowOf(Looper.getMainLooper()).idle();
        float second = clocks.binding.clockSecond1.getRotation();
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        org.junit.Assert.assertNotEquals(second, clocks.binding.clockSecond1.getRotation(), 0.01f);

        // The suggestions load five seconds after the card is shown; the launcher's own
        // settings entry is among them, and a tap opens the settings.
        SuggestionsWidget suggestions = sidebar.recentWidget;
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView recent = suggestions.findViewById(R.id.suggestion_one);
        assertTrue(recent.getAdapter().getItemCount() > 0);
        recent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        recent.layout(0, 0, 1000, 2000);
        recent.getChildAt(0).performClick();
        Intent started = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals("com.model.s.launcher.LauncherSetting", started.getComponent().getClassName());

        // The page's settings button opens the side bar editor.
        sidebar.iconView.performClick();
        assertEquals(com.model.s.slidingmenu.custom.SidebarEditActivity.class.getName(),
                shadowOf(launcher.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A swipe back left closes it.
        swipe(launcher, 300, 20);
        assertTrue(!menu.aboveView.isMenuOpen());
    }

    @Test
    public void theWeatherCardShowsTheWeatherOfThePlaceEnteredInItsSettings() throws Exception {
        SidebarLayoutCustom sidebar = openSidebar("weather");
        WeatherWidget card = sidebar.weatherWidget;
        card.performClick();
        org.robolectric.android.controller.ActivityController<WidgetWeatherActivity> settings =
                Robolectric.buildActivity(WidgetWeatherActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        WidgetWeatherActivity screen = settings.get();
        // no place yet: the refresh button opens the place entry, and OK asks the weather server
        screen.actionButton.performClick();
        screen.panel.nameInput.setText("Springfield");
        screen.panel.getChildAt(1).performClick();
        SharedPreferences weather = WidgetWeatherActivity.getPrefs(launcher);
        for (int i = 0; i < 300 && !weather.contains("current_code"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a refresh while the server can't be reached keeps the weather that was fetched
        String stub = System.getProperty(com.lib.request.util.LocalServer.PROPERTY);
        System.setProperty(com.lib.request.util.LocalServer.PROPERTY, "http://127.0.0.1:1");
        screen.actionButton.performClick();
        for (int i = 0; i < 300 && screen.isRefreshing; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.setProperty(com.lib.request.util.LocalServer.PROPERTY, stub);

        screen.finish();
        settings.pause();
        assertEquals("Springfield", card.cityNameText.getText().toString());
        assertEquals("68°F", card.currentTemperatureText.getText().toString());
        assertEquals("Clear", card.weatherStateText.getText().toString());
        assertEquals(View.GONE, card.unknownView.getVisibility());
    }

    /** The calendar provider's events: two of today's, one hour and three hours from now. */
    public static class TodaysEvents extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor events = new android.database.MatrixCursor(projection);
            long now = System.currentTimeMillis();
            events.addRow(new Object[]{"Dentist", "-16776961", now + 3600000L, now + 7200000L, null, null});
            events.addRow(new Object[]{"Lunch", "-65536", now + 10800000L, now + 14400000L, null, null});
            return events;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theCalendarCardShowsTodaysEventsAndItsTapOpensTheCalendarApp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        Robolectric.setupContentProvider(TodaysEvents.class, android.provider.CalendarContract.AUTHORITY);
        android.content.ComponentName calendarApp = testing.TestApps.install("org.example.calendar", "Calendar");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calendarApp, filter);

        SidebarLayoutCustom sidebar = openSidebar("calendar");
        CalendarWidget calendar = (CalendarWidget) sidebar.widgetContainer.getChildAt(0);
        // once its window is shown, the card fills its month and reads the events off the main thread
        sidebar.dispatchWindowVisibilityChanged(View.VISIBLE);
        for (int i = 0; i < 200 && calendar.scheduleAdapter.getItemCount() != 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View window = launcher.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        // the month, today and both events are drawn on the card
        assertTrue(calendar.weekLabel.getHeight() > 0 && calendar.dayLabel.getHeight() > 0);
        assertEquals(2, calendar.scheduleView.getChildCount());
        assertTrue(calendar.scheduleView.getChildAt(1).getBottom() <= calendar.scheduleView.getHeight());
        assertTrue(calendar.dayGridView.getChildCount() > 28);

        calendar.performClick();
        assertEquals(calendarApp, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void aRecurringEventsHourLongDurationIsReadAsAnHour() {
        // DURATION of a recurring event with no day part, as the card adds it to the start time
        assertEquals(3600, CalendarWidget.parseDurationSeconds("PT1H"));
    }

    private static void swipe(Launcher launcher, float fromX, float toX) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = 200;
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i,
                    android.view.MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
        }
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, toX, y, 0));
    }
}
