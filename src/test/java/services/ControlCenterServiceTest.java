/*
 * Drives ControlCenterService under Robolectric. Each test sets pref_enable_control_center,
 * creates the service and sends the package-scoped open broadcast, then inspects the
 * ControlCenterPanel that the service attaches as a window. Tiles and bars are clicked or set
 * directly, and the results are checked in system settings, audio volume and started activities.
 * Further tests cover the Launcher starting the service, a window-manager shadow that refuses
 * overlays without permission, and the music panel following MusicNotificationListenerService
 * through a local bind.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.welrovan.controlcenter.ControlCenterPanel;

import android.content.ComponentName;
import android.media.RemoteControlClient;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The control center opens as an overlay on its broadcast; its tiles and bars act on the system. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ControlCenterService openControlCenter(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", enabled).commit();
        ControlCenterService service = Robolectric.buildService(ControlCenterService.class).create().get();
        // The action carries the package name as prefix, and setPackage limits delivery to this
        // app's receivers.
        Intent open = new Intent(app.getPackageName() + ".service_open_control_center").setPackage(app.getPackageName());
        app.sendBroadcast(open);
        // The broadcast is delivered on the main looper, so idling it lets the service react
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void theOpenActionShowsThePanelWindowOnlyWhileTheControlCenterIsEnabled() {
        ControlCenterService off = openControlCenter(false);
        // With the switch off, the broadcast is ignored and no panel is built.
        assertNull(off.controlCenterPanel);

        ControlCenterService on = openControlCenter(true);
        ControlCenterPanel panel = on.controlCenterPanel;
        assertTrue(panel.isAttachedToWindow());
        assertTrue(panel.isShowing);
        assertEquals(View.VISIBLE, panel.totalLayout.getVisibility());
        // Once the panel is open, the floating control button is no longer attached.
        assertTrue(!on.controlButton.isAttachedToWindow());
    }

    @Test
    public void tappingTheWifiTileOpensTheWifiSettings() {
        ControlCenterPanel panel = openControlCenter(true).controlCenterPanel;
        panel.wifiSwitch.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The action is only asserted on API 29 and above; on lower levels the started intent is
        // not checked here.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            assertEquals(Settings.ACTION_WIFI_SETTINGS, started.getAction());
        }
    }

    @Test
    public void theGearOpensTheLauncherSettings() {
        openControlCenter(true).controlCenterPanel.settingIcon.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent is resolved through the package manager, so the check holds whether
        // it names the class directly or only matches it.
        assertEquals("com.model.s.launcher.LauncherSetting",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void theBarsSetTheVolumeAndBrightnessAndTheTilesTheirSettings() {
        ControlCenterPanel panel = openControlCenter(true).controlCenterPanel;
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // changeLevel takes a percentage: the volume becomes half the maximum, rounded, and the
        // paired volumeControlBar follows to 50.
        panel.mediaVolume.changeLevel(50);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(Math.round(max * 0.5f), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(50, panel.volumeControlBar.getLevel());

        panel.brightnessTotalBar.changeLevel(40);
        // 0.4 × 255 = 102, the same value a drag to 40 % writes.
        assertEquals(102, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(40, panel.brightnessControlBar.getLevel());

        // Each toggle is seeded with a known value so its flip shows: airplane mode goes from 0 to
        // 1, rotation from 1 to 0.
        Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        panel.airplaneSwitch.performClick();
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, -1));

        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        panel.rotateSwitch.performClick();
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
    }

    @Test
    public void theAppSlotsShowTheChosenControlsAndATapStartsOne() {
        ControlCenterPanel panel = openControlCenter(true).controlCenterPanel;
        // Four chosen controls fill the first group, so the second group is hidden.
        assertEquals(4, panel.selectedApps.size());
        assertEquals(View.VISIBLE, panel.appGroupOne.getVisibility());
        assertEquals(View.GONE, panel.appGroupTwo.getVisibility());
        panel.appIconFour.performClick();   // the built-in clock
        assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theLauncherStartsTheControlCenterServiceWhileItIsOn() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", true).commit();
        Robolectric.buildActivity(com.model.s.launcher.Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // the Launcher's loader runs on its worker thread: let it finish inside this test
        com.model.s.launcher.HomeScreenTest.waitForLoader();
        boolean started = false;
        // Drains every started-service intent, because the Launcher may start other services
        // before or after this one.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started |= i.getComponent() != null && ControlCenterService.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(started);
    }
    /** A window manager that, as the system does, refuses an overlay window to an app without the permission. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    public static class OverlayRefusingWindowManager extends ShadowWindowManagerImpl {
        @Override
        @Implementation
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Only overlay-type windows are checked; any other type goes on to the normal shadow.
            if (((WindowManager.LayoutParams) params).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && !Settings.canDrawOverlays(view.getContext())) {
                throw new SecurityException("no permission to draw over other apps");
            }
            super.addView(view, params);
        }
    }

    @Test
    @Config(shadows = OverlayRefusingWindowManager.class)
    public void withoutTheOverlayPermissionThePanelSaysSo() {
        ShadowSettings.setCanDrawOverlays(false);
        // The panel is still built, but adding its window fails.
        ControlCenterPanel panel = openControlCenter(true).controlCenterPanel;
        assertTrue(!panel.isAttachedToWindow());
        // The refusal does not reach the test: the panel stays detached and a toast names the
        // missing permission.
        assertEquals("Permission denied! Permission needed: Draw over other apps", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMusicPanelFollowsThePlayerThroughTheListenerWhileNotificationAccessIsOn() {
        MusicNotificationListenerService music = Robolectric.buildService(MusicNotificationListenerService.class).create().get();
        ComponentName listener = new ComponentName(app, MusicNotificationListenerService.class);
        // Enables the listener through the secure setting and maps its component to the service's
        // own binder, so the panel's bindService reaches this instance.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        shadowOf(app).setComponentNameAndServiceForBindService(listener, music.onBind(new Intent()));
        ControlCenterPanel panel = openControlCenter(true).controlCenterPanel;
        assertEquals(music, panel.musicService);

        // Playback updates travel from the service to the panel through the listener it
        // registered.
        music.onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PLAYING, 0L, 0L, 1f);
        assertTrue(panel.musicPanelPlaying);
        music.onClientPlaybackStateUpdate(RemoteControlClient.PLAYSTATE_PAUSED, 0L, 0L, 1f);
        assertTrue(!panel.musicPanelPlaying);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }
}
