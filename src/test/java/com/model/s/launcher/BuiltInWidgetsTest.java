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

    /** Drops the built-in widget with this id on the current page, as the widget list's drop does. */
    static View drop(Launcher launcher, int widgetId, int spanX, int spanY) {
        PendingAddKKWidgetInfo pending = new PendingAddKKWidgetInfo();
        pending.info = new LauncherAppWidgetInfo(widgetId, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        pending.spanX = pending.minSpanX = spanX;
        pending.spanY = pending.minSpanY = spanY;
        Workspace ws = launcher.mWorkspace;
        long screen = ws.getIdForScreen(ws.getCurrentCellLayout());
        launcher.addKKWidgetFromDrop(pending, LauncherSettings.Favorites.CONTAINER_DESKTOP, screen, null,
                new int[]{spanX, spanY});
        shadowOf(Looper.getMainLooper()).idle();
        ShortcutAndWidgetContainer page = ws.getCurrentCellLayout().getShortcutsAndWidgets();
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            if (v.getTag() instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) v.getTag()).appWidgetId == widgetId) {
                return v;
            }
        }
        throw new AssertionError("widget " + widgetId + " not on the page");
    }

    @Test
    public void theAnalogClockShowsTheTimeAndOpensTheClockApp() throws Exception {
        ComponentName deskClock = new ComponentName("com.android.deskclock", "com.android.deskclock.DeskClock");
        ActivityInfo clockApp = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(deskClock);
        clockApp.exported = true;
        Launcher launcher = HomeScreenTest.startHome().get();
        ClockView clock = (ClockView) drop(launcher, 8090, 2, 2);
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "appWidgetId=8090", null, null)) {
            assertEquals(1, c.getCount());
        }
        Calendar now = Calendar.getInstance();
        float minuteAngle = now.get(Calendar.MINUTE) * 6f;
        assertEquals(minuteAngle, clock.minuteHand.getRotation() % 360f, 6f);

        clock.performClick();
        assertEquals(deskClock, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void thePhotoWidgetShowsAStoredPhotoAndItsTapOpensTheGallery() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        java.io.File photo = new java.io.File(launcher.getFilesDir(), "holiday.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        long nextId = LauncherAppState.getLauncherProvider().nextNewItemId;
        launcher.getSharedPrefs().edit().putStringSet("pref_gallery_content_uri_" + nextId,
                java.util.Collections.singleton(android.net.Uri.fromFile(photo).toString())).commit();
        app.widget2.PhotoWidget widget = (app.widget2.PhotoWidget) drop(launcher, 8102, 2, 2);
        assertEquals((int) nextId, widget.galleryId);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals("holiday", widget.photoName.getText().toString());
        assertNotNull(widget.photoImage.getDrawable());

        widget.photoImage.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("image/*", started.getType());
    }

    @Test
    public void theSwitcherWidgetsAirplaneSwitchTurnsAirplaneModeOn() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        View widget = drop(launcher, 8089, 4, 1);
        widget.findViewById(com.model.s10.launcher.R.id.position_1).performClick();
        assertEquals(1, Settings.System.getInt(launcher.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, -1));
    }

    @Test
    public void theSwitchWidgetStepsTheBrightnessAndOpensWifi() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        Settings.System.putInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 64);
        SwitchWidget widget = (SwitchWidget) drop(launcher, 8100, 2, 2);
        widget.brightnessIcon.performClick();
        assertEquals(128, Settings.System.getInt(launcher.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        widget.wifiIcon.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getAction(), started.getAction().contains("WIFI"));
    }

    @Test
    public void theParallaxWallpaperWidgetShowsItsWallpaperList() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
        View host = drop(launcher, 8029, 4, 2);
        ParallaxWallpaperDisplayWidgetView view = (ParallaxWallpaperDisplayWidgetView) ((android.view.ViewGroup) host).getChildAt(0);
        assertTrue(view.recyclerView.getAdapter() instanceof app.widget2.WallpaperAdapter);
        assertTrue(view.isShown());
    }

    @Test
    public void thePhotoFrameWidgetShowsItsPhotoAndItsTapOpensTheFrameEditor() throws Exception {
        Launcher launcher = HomeScreenTest.startHome().get();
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
}
