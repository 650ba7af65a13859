/*
 * Exercises the launcher's built-in home-screen widgets end to end under Robolectric. Each test
 * starts the home screen with HomeScreenTest.startHome, places one widget with drop, then taps it
 * or sends it a broadcast and checks the started intent, stored preferences or shown text. drop
 * goes through the same addKKWidgetFromDrop path as a drop from the widget list and finds the
 * created view by its tag's appWidgetId. Background work is awaited in bounded loops that sleep
 * and then idle the main looper. Some tests change SharedPreferences or a system property and set
 * them back afterwards.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.widget2.SwitchWidget;
import com.model.s.widget.ParallaxWallpaperDisplayWidgetView;
import com.model.s.widget.clock.ClockView;

/** Built-in widgets dropped on the home screen are made by LauncherKKWidgetHost and answer their taps. */
@RunWith(RobolectricTestRunner.class)
public class BuiltInWidgetsTest {
    /**
     * A single rule instance that JUnit applies around the whole class and that every test here
     * runs inside.
     */
    @org.junit.ClassRule
    public static final stubserver.StubServerRule server = new stubserver.StubServerRule();

    /** Drops the built-in widget with this id on the current page, as the widget list's drop does. */
    static View drop(Launcher launcher, int widgetId, int spanX, int spanY) {
        // Builds the pending item as a drop from the widget list does: a LauncherAppWidgetInfo of
        // the built-in widget type carrying the given id, with its minimum span set equal to the
        // requested span.
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        pending.info = new LauncherAppWidgetInfo(widgetId, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        pending.spanX = pending.minSpanX = spanX;
        pending.spanY = pending.minSpanY = spanY;
        Workspace ws = launcher.mWorkspace;
        // The screen id comes from the page the workspace is showing now, so the widget lands on
        // the current page, which is also the only page searched below.
        long screen = ws.getIdForScreen(ws.getCurrentCellLayout());
        launcher.addKKWidgetFromDrop(pending, LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, null,
                new int[]{spanX, spanY});
        // Runs what the add posted to the main looper, so the new view is attached before the
        // page's children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ShortcutAndWidgetContainer page = ws.getCurrentCellLayout().getShortcutsAndWidgets();
        // Returns the first child whose tag is a LauncherAppWidgetInfo with this id. A second
        // widget with the same id on the page is never reached.
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            if (v.getTag() instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) v.getTag()).appWidgetId == widgetId) {
                return v;
            }
        }
        // Reached when no child matched, for example when the widget did not fit on the current
        // page or was added somewhere else.
        throw new AssertionError("widget " + widgetId + " not on the page");
    }

    @Test
    public void theAnalogClockShowsTheTimeAndOpensTheClockApp() throws Exception {
        // Registers the clock app's activity with the shadow package manager and marks it
        // exported, so the clock's tap has an activity to resolve to.
        ComponentName deskClock = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");
        ActivityInfo clockApp = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(deskClock);
        clockApp.exported = true;
        Launcher launcher = HomeScreenTest.startHome().get();
        ClockView clock = (ClockView) drop(launcher, 8090, 2, 2);
        // The drop must also store exactly one favorites row with this appWidgetId. A missing row
        // or a duplicate both fail.
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "appWidgetId=8090", null, null)) {
            assertEquals(1, c.getCount());
        }
        Calendar now = Calendar.getInstance();
        // The minute hand turns 6 degrees per minute, for example 150 degrees at minute 25. The
        // rotation is reduced modulo 360 and compared within 6 degrees, so a minute that ticks
        // over between drawing and this read still passes.
        float minuteAngle = now.get(Calendar.MINUTE) * 6f;
        assertEquals(minuteAngle, clock.minuteHand.getRotation() % 360f, 6f);

        clock.performClick();
        // The application's shadow records the activity started by the tap. Its component must be
        // exactly the clock app registered above.
        assertEquals(deskClock, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    /**
     * The digital clock shrinks its text until it fits the widget; Robolectric's text has one
     * height at every size, so the screen is dense enough for the widget to hold it.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxxhdpi")
    public void theDigitalClockShowsTheTimeAndOpensTheClockApp() throws Exception {
        ComponentName deskClock = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(deskClock).exported = true;
        Launcher launcher = HomeScreenTest.startHome().get();
        app.widget2.ClockWidget clock = (app.widget2.ClockWidget) drop(launcher, 8093, 2, 2);
        // Runs posted work so the time text set after the drop is present before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = clock.timeText.getText().toString();
        // The text must be exactly two digits, a colon and two digits. substring(3) then reads the
        // minutes, so "09:05" gives 5.
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d"));
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        int shownMinute = Integer.parseInt(shown.substring(3));
        // Accepts the current minute or the one before it, wrapping at the hour. At minute 0, (0 +
        // 59) % 60 gives 59, which accepts a text drawn in the last minute of the previous hour.
        assertTrue(shown, shownMinute == minute || shownMinute == (minute + 59) % 60);

        clock.container.performClick();
        assertEquals(deskClock, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void theWeatherClockSetToDarkTurnsDarkWhenTheWallpaperChanges() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // The colour setting is written before the drop, so the widget can read it when it is
        // created.
        com.weather.widget.WidgetWeatherActivity.getPrefs(launcher).edit().putString("liu_clock_color", "Dark").commit();
        com.weather.widget.LiuDigtalClock clock = ((app.weather.WeatherDigitalClockWidgetView) drop(launcher, 8094, 4, 2)).clock;
        // Straight after the drop the time is still opaque white (0xFFFFFFFF). The dark colour is
        // expected only after the wallpaper change below.
        assertEquals(0xFFFFFFFF, clock.clockTimeTv.getCurrentTextColor());

        // Sends the wallpaper-changed broadcast, and idling the main looper delivers it to the
        // registered receivers before the colour is read again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(clock.mDarkColor, clock.clockTimeTv.getCurrentTextColor());
        // Removes the setting once the checks have passed. If an assertion above fails, this line
        // is not reached.
        com.weather.widget.WidgetWeatherActivity.getPrefs(launcher).edit().remove("liu_clock_color").commit();
    }

    @Test
    public void theWeatherClock4x1sWeatherIconAndUpdateLineOpenTheWeatherSettingsUntilAPlaceIsSetAndThenFetchItsWeather() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // The dropped host's first child must be the SamsungWeatherClockView. The cast fails if
        // the layout puts anything else first.
        com.model.s.widget.SamsungWeatherClockView clock = (com.model.s.widget.SamsungWeatherClockView)
                ((android.view.ViewGroup) drop(launcher, 8103, 4, 1)).getChildAt(0);
        // With no place stored yet, the city line shows the weather_set_location string.
        assertEquals(launcher.getString(com.model.s10.launcher.R.string.weather_set_location), clock.cityView.getText().toString());
        clock.weatherIcon.performClick();
        // Read from the launcher's own shadow, since the widget starts the settings from the
        // launcher activity.
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // with no place, the update line opens the weather settings too, where a place is entered
        // while the weather server can't be reached
        clock.updateButton.performClick();
        // Builds the settings activity from the very intent the update-line tap recorded, so it
        // runs with the extras the widget put in.
        org.robolectric.android.controller.ActivityController<com.weather.widget.WidgetWeatherActivity> settings =
                org.robolectric.Robolectric.buildActivity(com.weather.widget.WidgetWeatherActivity.class,
                        shadowOf(launcher).getNextStartedActivity()).setup();
        // Saves the server address property and points it at port 1 on the loopback while the
        // place is entered, then restores it at once. System.setProperty rejects a null value, so
        // the test needs the property to be set already.
        String stub = System.getProperty(com.lib.request.util.LocalServer.PROPERTY);
        System.setProperty(com.lib.request.util.LocalServer.PROPERTY, "http://127.0.0.1:1");
        settings.get().actionButton.performClick();
        settings.get().panel.nameInput.setText("Springfield");
        settings.get().panel.getChildAt(1).performClick();
        System.setProperty(com.lib.request.util.LocalServer.PROPERTY, stub);
        settings.get().finish();
        settings.pause();
        // The place was entered while no server could be reached, so no temperature has been shown
        // yet.
        assertEquals("", clock.temperatureView.getText().toString());

        // with the server back, a tap on the update line fetches the place's weather
        clock.updateButton.performClick();
        // Waits at most 300 rounds of 10 ms for any temperature text, idling the main looper each
        // round so the fetch's result reaches the views.
        for (int i = 0; i < 300 && clock.temperatureView.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("68°F", clock.temperatureView.getText().toString());
        // The city now shows the place entered in the settings, so the entry was kept even though
        // the fetch at that time failed.
        assertEquals("Springfield", clock.cityView.getText().toString());
        // The update line must end with the saved update_time in the pattern M/dd HH:mm. The month
        // stays unpadded while the day is padded, so month 3, day 7 at 09:05 gives "3/07 09:05".
        long updated = com.weather.widget.WidgetWeatherActivity.getPrefs(launcher).getLong("update_time", 0);
        assertTrue(clock.updateTimeView.getText().toString().endsWith(
                new java.text.SimpleDateFormat("M/dd HH:mm").format(new java.util.Date(updated))));
    }

    @Test
    public void theWeatherClocksShowTheTemperatureWithItsUnitOnceWhicheverFetchSavedIt() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        com.model.s.widget.SamsungWeatherClockView clock = (com.model.s.widget.SamsungWeatherClockView)
                ((android.view.ViewGroup) drop(launcher, 8103, 4, 1)).getChildAt(0);
        com.weather.widget.LiuDigtalClock digital = ((app.weather.WeatherDigitalClockWidgetView) drop(launcher, 8094, 4, 2)).clock;
        android.content.SharedPreferences prefs = com.weather.widget.WidgetWeatherActivity.getPrefs(launcher);
        // Runs the same checks first in Fahrenheit and then in Celsius. Each pair holds the unit
        // letter and the text both widgets must show: (68 - 32) × 5 / 9 = 20, so 68°F and 20°C.
        for (String[] unit : new String[][]{{"F", "68°F"}, {"C", "20°C"}}) {
            // the weather settings' fetch, in the unit chosen there
            clock.weatherIcon.performClick();
            org.robolectric.android.controller.ActivityController<com.weather.widget.WidgetWeatherActivity> settings =
                    org.robolectric.Robolectric.buildActivity(com.weather.widget.WidgetWeatherActivity.class,
                            shadowOf(launcher).getNextStartedActivity()).setup();
            // The unit view is tapped only when the settings' current unit differs from the wanted
            // one. A tap when the unit already matches would switch it away.
            if (!unit[0].equals(settings.get().temperatureUnit)) {
                settings.get().unitView.performClick();
            }
            prefs.edit().remove("update_time").commit(); // so that the wait below ends at this fetch's save
            settings.get().panel.nameInput.setText("Springfield");
            settings.get().panel.getChildAt(1).performClick();
            // Waits at most 2000 rounds of 10 ms, about 20 seconds, for update_time to become
            // nonzero again, which marks this fetch's save.
            for (int i = 0; i < 2000 && prefs.getLong("update_time", 0) == 0; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The settings screen is finished and paused before the widgets are checked.
            settings.get().finish();
            settings.pause();
            // The time-tick broadcast is delivered before both widgets' temperature text is read.
            // The check therefore covers what each shows after that tick, whichever fetch saved
            // the value.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(unit[1], clock.temperatureView.getText().toString());
            assertEquals(unit[1], digital.temperatureTv.getText().toString());

            // the weather clock's update line; its spinning icon can stop early here, so the wait is for its save
            long settingsFetch = prefs.getLong("update_time", 0);
            clock.updateButton.performClick();
            for (int i = 0; i < 2000 && prefs.getLong("update_time", 0) == settingsFetch; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Fails when the update line's fetch saved nothing new within the wait.
            assertTrue(prefs.getLong("update_time", 0) != settingsFetch);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(unit[1], clock.temperatureView.getText().toString());
            assertEquals(unit[1], digital.temperatureTv.getText().toString());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxxhdpi") // its text-fit loop needs text that shrinks (see the digital clock)
    public void theWeatherWidgetShowsAndItsTapOpensTheWeatherSettings() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        View host = drop(launcher, 8097, 2, 2);
        app.weather.WeatherWidget weather = (app.weather.WeatherWidget) host;
        // The tap goes to the widget_container child rather than the host view itself.
        weather.findViewById(com.model.s10.launcher.R.id.widget_container).performClick();
        assertEquals(com.weather.widget.WidgetWeatherActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Waits for the launcher's loader after the checks have passed.
        HomeScreenTest.waitForLoader();
    }

    @Test
    public void theComposeWidgetsTapOpensItsStyleSheetWhoseChoiceTheWidgetKeeps() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        com.model.s.launcher.widget.ComposeWidgetView widget =
                (com.model.s.launcher.widget.ComposeWidgetView) drop(launcher, 8032, 4, 2);
        // The tap on the style image adds the sheet fragment under the tag
        // "compose_widget_styles", found once the main looper has run.
        widget.styleImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.model.s.launcher.widget.ComposeWidgetBottomDialogFragment sheet =
                (com.model.s.launcher.widget.ComposeWidgetBottomDialogFragment) launcher.getSupportFragmentManager()
                        .findFragmentByTag("compose_widget_styles");
        assertNotNull(sheet);
        // the styles: the bundled ones and the server's
        androidx.recyclerview.widget.RecyclerView list = sheet.requireView().findViewById(com.model.s10.launcher.R.id.rv);
        // Waits up to 20 seconds of wall-clock time for the list to fill, idling the main looper
        // every 50 ms so styles delivered from a background load get bound.
        long end = System.currentTimeMillis() + 20000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Lays the list out at 1000 wide and up to 2000 high so the RecyclerView creates its item
        // views. Without this, getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(com.model.s10.launcher.R.id.iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is stored in WIDGET_PREFS under "pref_widget_type" followed by the widget's
        // id, so each placed widget has its own key.
        String kept = launcher.getSharedPreferences(helper.SettingsHelper.WIDGET_PREFS, 0)
                .getString("pref_widget_type" + widget.widgetId, null);
        assertNotNull(kept);
        assertEquals(kept, widget.widgetType);
        // Dismissal may still be in a pending fragment transaction, so either state counts as
        // closed.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    /** A small picture saved in the app's files under this name. */
    private static java.io.File photo(Launcher launcher, String name) throws java.io.IOException {
        // Writes an 8×8 ARGB PNG at full quality into the launcher's files directory, replacing
        // any file of that name. Try-with-resources closes the stream even when compress fails.
        java.io.File photo = new java.io.File(launcher.getFilesDir(), name);
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void thePhotoWidgetShowsAStoredPhotoAndItsTapOpensTheGallery() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        java.io.File photo = photo(launcher, "holiday.png");
        // Reads the provider's next item id before the drop; the widget is expected to get it as
        // galleryId. The photo's URI is stored under that id first, so the widget finds it when it
        // is created.
        long nextId = LauncherAppState.getLauncherProvider().nextNewItemId;
        launcher.getSharedPrefs().edit().putStringSet("pref_gallery_content_uri_" + nextId,
                java.util.Collections.singleton(android.net.Uri.fromFile(photo).toString())).commit();
        app.widget2.PhotoWidget widget = (app.widget2.PhotoWidget) drop(launcher, 8102, 2, 2);
        assertEquals((int) nextId, widget.galleryId);
        // Advances the looper clock by 1.5 seconds, running delayed tasks that fall due within it,
        // such as the image load.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        // The name is the file name without its extension: "holiday.png" shows as "holiday".
        assertEquals("holiday", widget.photoName.getText().toString());
        assertNotNull(widget.photoImage.getDrawable());

        widget.photoImage.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("image/*", started.getType());
    }

    @Test
    public void thePhotoWidgetShowsAPhotoPickedForIt() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        java.io.File photo = photo(launcher, "beach.png");
        app.widget2.PhotoWidget widget = (app.widget2.PhotoWidget) drop(launcher, 8102, 2, 2);
        // The pick callback is given only the launcher, so the new widget is put in
        // launcher.osPhotoWidget first for the result to reach it.
        launcher.osPhotoWidget = widget;
        new PhotoPickResultCallback(launcher).onActivityResult(
                java.util.Collections.singletonList(android.net.Uri.fromFile(photo)));
        // Twelve seconds of looper time let the delayed work after the pick run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
        assertEquals("beach", widget.photoName.getText().toString());
    }

    @Test
    public void theSwitcherWidgetsAirplaneSwitchTurnsAirplaneModeOn() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // Airplane mode starts off, so the tap on the first position must switch the stored
        // setting from 0 to 1.
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        View widget = drop(launcher, 8089, 4, 1);
        widget.findViewById(com.model.s10.launcher.R.id.position_1).performClick();
        assertEquals(1, Settings.System.getInt(launcher.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, -1));
    }

    @Test
    public void theSwitchWidgetStepsTheBrightnessAndOpensWifi() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // Brightness mode 0 is manual mode, and the level starts at 64. One tap on the brightness
        // icon must raise it to 128.
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 64);
        SwitchWidget widget = (SwitchWidget) drop(launcher, 8100, 2, 2);
        widget.brightnessIcon.performClick();
        assertEquals(128, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        widget.wifiIcon.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Any started action containing "WIFI" passes, not only one specific settings action.
        assertTrue(started.getAction(), started.getAction().contains("WIFI"));
    }

    @Test
    public void theSwitchWidgetsWifiIconFollowsTheWifiState() throws Exception {
        // Clears WifiObserved's static instance by reflection, so this test's launcher creates the
        // observer anew rather than reusing one from an earlier test.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.model.s.launcher.util.WifiObserved.class, "sInstance", null);
        Launcher launcher = HomeScreenTest.startHome().get();
        ((android.net.wifi.WifiManager) launcher.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE)).setWifiEnabled(true);
        SwitchWidget widget = (SwitchWidget) drop(launcher, 8100, 2, 2);
        assertEquals(com.model.s10.launcher.R.drawable.switch_wifi_on, shadowOf(widget.wifiIcon.getDrawable()).getCreatedFromResId());
        // The state-changed broadcast carries WIFI_STATE_DISABLED. After the looper delivers it,
        // the shadow drawable's source resource must be switch_wifi_off.
        launcher.sendBroadcast(new Intent(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(android.net.wifi.WifiManager.EXTRA_WIFI_STATE, android.net.wifi.WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.model.s10.launcher.R.drawable.switch_wifi_off, shadowOf(widget.wifiIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theParallaxWallpaperWidgetShowsItsWallpaperList() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        View host = drop(launcher, 8029, 4, 2);
        // The host's first child must be the ParallaxWallpaperDisplayWidgetView, whose list must
        // use a WallpaperAdapter and be shown on screen.
        ParallaxWallpaperDisplayWidgetView view = (ParallaxWallpaperDisplayWidgetView) ((android.view.ViewGroup) host).getChildAt(0);
        assertTrue(view.recyclerView.getAdapter() instanceof app.widget2.WallpaperAdapter);
        assertTrue(view.isShown());
    }

    @Test
    public void thePhotoFrameWidgetShowsItsPhotoAndItsTapOpensTheFrameEditor() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        // The frame name is stored under "frame_widget_<id>_frame_name" in widget_box_pref using
        // the next item id. The widget_id extra checked below confirms that the widget received
        // that id.
        long nextId = LauncherAppState.getLauncherProvider().nextNewItemId;
        launcher.getSharedPreferences("widget_box_pref", 0).edit()
                .putString("frame_widget_" + nextId + "_frame_name", "new_theme_frame_3").commit();
        app.widget2.LandeTiaHostView frame = (app.widget2.LandeTiaHostView) drop(launcher, 8030, 2, 2);
        app.landetia.FramePreviewView preview = (app.landetia.FramePreviewView) frame.getChildAt(0);

        preview.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dalnorio.lib.landetia.FrameEditActivity", started.getComponent().getClassName());
        assertEquals((int) nextId, started.getIntExtra("widget_id", -1));
        assertEquals("new_theme_frame_3", started.getStringExtra("frame_name"));
    }
    @Test
    public void theFreeStyleWidgetsTapOpensTheTemplateListWhoseChoiceTheWidgetShows() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        com.model.s.widget.FreeStyleWrapView widget = (com.model.s.widget.FreeStyleWrapView) drop(launcher, 8091, 4, 2);

        widget.appPicker.performClick();
        // The picker is started for a result, so it is read from the launcher's for-result record.
        // The intent is then used to build the real activity.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(com.midelor.freestyle.FreeStyleSelectStyleActivity.class.getName(), started.intent.getComponent().getClassName());
        com.midelor.freestyle.FreeStyleSelectStyleActivity list = org.robolectric.Robolectric
                .buildActivity(com.midelor.freestyle.FreeStyleSelectStyleActivity.class, started.intent).setup().get();
        long end = System.currentTimeMillis() + 20000;
        // Waits up to 20 seconds of wall-clock time for the template list to be filled, idling the
        // main looper every 50 ms.
        while (list.styles.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lays the list out so its first row exists as a view to be tapped.
        list.list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.list.layout(0, 0, 1000, 2000);
        list.list.getChildAt(0).performClick();

        // Hands the picker's result code and intent back to the launcher as the reply to that
        // request. Idling the main looper then lets the widget show the chosen template, expected
        // to be named freestyle_1.
        shadowOf(launcher).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("freestyle_1", widget.appPicker.preview.nameView.getText().toString());
    }
}
