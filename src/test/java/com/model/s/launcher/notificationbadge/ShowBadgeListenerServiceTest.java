/*
 * Checks ShowBadgeListenerService against a live Launcher through Robolectric's
 * notification-listener shadow. Notifications are added to the shadow's active list, and the
 * service is then told of them by hand through its posted, removed, connected and disconnected
 * callbacks. The expected per-package counts appear in the Launcher's mNotificationCounts and the
 * static badgeCounts. The static myService field is expected to be set on connect and cleared on
 * disconnect, and the media-key test calls sendMusicKeyEvent through it. A custom AudioManager
 * shadow records the media keys the service dispatches.
 */
package com.model.s.launcher.notificationbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import com.model.s.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.List;

/** The notification listener counts each app's notifications as the Launcher's unread badges. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowBadgeListenerServiceTest.KeyRecorder.class)
public class ShowBadgeListenerServiceTest {

    /** Records the media keys that reach the AudioManager. */
    @Implements(AudioManager.class)
    public static class KeyRecorder extends ShadowAudioManager {
        /**
         * The list is static and shared by every test in the class, so the key test clears it
         * before use.
         */
        static final List<String> keys = new ArrayList<>();

        @Implementation
        protected void dispatchMediaKeyEvent(KeyEvent event) {
            // Each entry is "action:keyCode"; action 0 is ACTION_DOWN and 1 is ACTION_UP.
            keys.add(event.getAction() + ":" + event.getKeyCode());
        }
    }

    private static Notification note(String title, boolean ongoing) {
        // The ongoing flag set here decides whether the listener counts the notification at all.
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setOngoing(ongoing).build();
        return n;
    }

    /**
     * Looks up the live StatusBarNotification by the key that addActiveNotification returned; an
     * unknown key fails the test with that key as its message.
     */
    private static StatusBarNotification find(ShowBadgeListenerService service, String key) {
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) return sbn;
        }
        throw new AssertionError(key);
    }

    @Test
    public void postedNotificationsShowAsBadgeCountsOnTheLauncherUntilRemoved() {
        // Built as the home activity, the Launcher owns the mNotificationCounts map that the
        // service updates.
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        ShadowNotificationListenerService shadow = Shadow.extract(service);
        // Added before connecting, this one is counted by onListenerConnected from the active list
        // rather than by a posted event.
        String before = shadow.addActiveNotification("com.example.mail", 1, note("old mail", false));
        service.onListenerConnected();
        assertSame(service, ShowBadgeListenerService.myService);
        assertEquals(Integer.valueOf(1), launcher.mNotificationCounts.get("com.example.mail"));

        String mail = shadow.addActiveNotification("com.example.mail", 2, note("new mail", false));
        String music = shadow.addActiveNotification("com.example.music", 3, note("playing", true));
        service.onNotificationPosted(find(service, mail));
        // A refresh posts the same notification again: it still counts once.
        service.onNotificationPosted(find(service, mail));
        service.onNotificationPosted(find(service, music));
        // Two mail notifications are counted: the one present at connect and the one posted
        // afterwards.
        assertEquals(Integer.valueOf(2), launcher.mNotificationCounts.get("com.example.mail"));
        assertFalse("ongoing notifications show no badge", launcher.mNotificationCounts.containsKey("com.example.music"));

        service.onNotificationRemoved(find(service, before));
        assertEquals(Integer.valueOf(1), launcher.mNotificationCounts.get("com.example.mail"));
        service.onNotificationRemoved(find(service, mail));
        // When a package's count drops to zero its entry is removed from both maps rather than set
        // to 0.
        assertNull(launcher.mNotificationCounts.get("com.example.mail"));
        assertNull(ShowBadgeListenerService.badgeCounts.get("com.example.mail"));

        service.onListenerDisconnected();
        assertNull(ShowBadgeListenerService.myService);
    }

    @Test
    public void mediaKeysGoToThePlayerAsDownThenUp() {
        KeyRecorder.keys.clear();
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        // Play (126) and next (87), as the center's media header sends them.
        ShowBadgeListenerService.myService.sendMusicKeyEvent(126);
        ShowBadgeListenerService.myService.sendMusicKeyEvent(87);
        // Every sendMusicKeyEvent call sends a down event followed by an up event, in call order.
        assertEquals(List.of("0:126", "1:126", "0:87", "1:87"), KeyRecorder.keys);
        // No player session is active: the header gets no controller.
        assertNull(ShowBadgeListenerService.getMediaController());
    }
    @Test
    public void withoutNotificationAccessTheBadgeAppsScreenAsksForItAndOpensTheAccessSettings() {
        // The static field is cleared so no connected service is left over from another test; the
        // screen is expected to show its access prompt in that state.
        ShowBadgeListenerService.myService = null;
        // started as the settings row "pref_default_badge_apps" starts it (SettingRowsTest)
        DefaultBadgeAppsActivity screen = Robolectric.buildActivity(DefaultBadgeAppsActivity.class).setup().get();
        android.widget.TextView prompt = screen.findViewById(com.model.s10.launcher.R.id.default_badge_apps_access);
        assertEquals(screen.getString(com.model.s10.launcher.R.string.default_badge_apps_need_access), prompt.getText().toString());
        prompt.performClick();
        // This is the action string of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getAction());
    }
}
