/*
 * Tests the overlay service's notification center under Robolectric. Each test creates
 * OverlayService with overlay drawing allowed, then feeds notifications through
 * ShowBadgeListenerService and its Robolectric shadow. It then checks the center's RecyclerView
 * rows, the open or closed state set by drags on the service's float view, grouping and clear-all,
 * the media header's play button, the access prompt, and closing on home or a configuration
 * change. NotificationCenterView.currentState is static, so it is set back to closed before each
 * test, either directly or through openOverlay. Loading happens off the main thread, so the tests
 * poll with waitFor rather than asserting right away.
 */
package com.model.s.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Process;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The toolbar overlay's notification center lists what the notification listener is told of. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    /**
     * Polls at most 200 times, 10 ms apart, which is about two seconds. Each pass runs the main
     * looper's pending tasks, so results posted back from the loader thread get delivered. The
     * final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The notification is added to the shadow's active list before onNotificationPosted is called,
     * so a reload of active notifications finds it. The main looper is then idled so that work
     * posted from the callback runs before the caller asserts.
     */
    private static void post(ShowBadgeListenerService listener, String pkg, int id, String title) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText("text of " + title).build();
        // posted now: the center lists it (older ones it groups by app)
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis());
        ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the center at exactly 480 by 800 before reading a child, since the
     * RecyclerView only creates row views during layout. Position is a child index, and index 0 is
     * the media header row.
     */
    private static View row(NotificationCenterView center, int position) {
        center.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        center.layout(0, 0, 480, 800);
        return center.recyclerView.getChildAt(position);
    }

    private static String rowTitle(NotificationCenterView center, int position) {
        return ((TextView) row(center, position).findViewById(R.id.notification_item_tvTitle)).getText().toString();
    }

    /**
     * Builds a one-pointer event at x = 10 and the given y, and dispatches it straight to the view
     * so that the view's own touch handling runs. The event is recycled afterwards.
     */
    private static void touch(View edge, int action, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        e.setLocation(10, y);
        edge.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void postedNotificationsAreListedInTheCenterPulledDownFromTheEdge() throws Exception {
        // This static state would otherwise carry over from an earlier test.
        NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
        // Makes Settings.canDrawOverlays report true for the service created next.
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService overlay = Robolectric.buildService(OverlayService.class).create().get();
        NotificationCenterView center = overlay.notificationCenterView;
        assertNotNull(center);
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();

        // while the center is closed, it reads the active notifications again on its own thread
        post(listener, "org.example.mail", 1, "Lunch");
        // A count of 2 means the media header at position 0 plus the one notification, so "Lunch"
        // is the row at position 1.
        waitFor(() -> center.recyclerView.getAdapter().getItemCount() == 2); // media header + one
        assertEquals("Lunch", rowTitle(center, 1));

        // a drag down from the top edge opens it
        center.layout(0, 0, 480, 800);
        // The finger goes down at y = 0, then moves and lifts at 700 of the 800-pixel height,
        // which is a long pull. Idling one second lets any animation finish before the state is
        // read.
        touch(overlay.floatView, MotionEvent.ACTION_DOWN, 0);
        touch(overlay.floatView, MotionEvent.ACTION_MOVE, 700);
        touch(overlay.floatView, MotionEvent.ACTION_UP, 700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(NotificationCenterView.STATE_OPEN, NotificationCenterView.currentState);
        assertEquals(View.VISIBLE, center.getVisibility());

        // while it is open, a new notification goes on top of the list
        post(listener, "org.example.chat", 2, "Hello");
        // No waitFor is needed while the center is open: right after post's idle there are three
        // items, with "Hello" at position 1 pushing "Lunch" down to position 2.
        assertEquals(3, center.recyclerView.getAdapter().getItemCount());
        assertEquals("Hello", rowTitle(center, 1));
        assertEquals("Lunch", rowTitle(center, 2));

        // Teardown puts the static state back to closed for later tests.
        listener.onListenerDisconnected();
        overlay.onDestroy();
        NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
    }
    /**
     * Resets the static center state and the shadow's shared active notifications, then returns
     * the center of a newly created service. Callers then reach that same service through
     * OverlayService.instance.
     */
    private NotificationCenterView openOverlay() {
        NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
        ShadowNotificationListenerService.reset();
        ShadowSettings.setCanDrawOverlays(true);
        return Robolectric.buildService(OverlayService.class).create().get().notificationCenterView;
    }

    @Test
    public void aPullDownWhileThePanelSlidesClosedLeavesItOpenAndShown() {
        NotificationCenterView center = openOverlay();
        center.layout(0, 0, 480, 800);
        // Expands the center and then starts an animated close, so the drag below arrives while
        // the slide up is running. After one second the test expects the new pull to have won,
        // with the center open and visible.
        center.setExpanded(true);
        // the slide up has started when the finger comes down again
        center.close(true);
        touch(OverlayService.instance.floatView, MotionEvent.ACTION_DOWN, 0);
        touch(OverlayService.instance.floatView, MotionEvent.ACTION_MOVE, 700);
        touch(OverlayService.instance.floatView, MotionEvent.ACTION_UP, 700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(NotificationCenterView.STATE_OPEN, NotificationCenterView.currentState);
        assertEquals(View.VISIBLE, center.getVisibility());
        OverlayService.instance.onDestroy();
        NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
    }

    @Test
    public void theClearButtonCancelsTheOlderNotificationsGroupedByApp() throws Exception {
        NotificationCenterView center = openOverlay();
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        // two notifications of one app, posted 20 minutes ago: the loader groups them
        long old = System.currentTimeMillis() - 20 * 60 * 1000;
        StatusBarNotification last = null;
        for (int id = 1; id <= 2; id++) {
            Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                    .setContentTitle("Old " + id).setContentText("text").build();
            last = new StatusBarNotification("org.example.mail", "org.example.mail", id, null, 0, 0, n,
                    Process.myUserHandle(), null, old);
            shadow.addActiveNotification(last);
        }
        listener.onNotificationPosted(last);
        waitFor(() -> center.groups.size() == 1);
        assertEquals(2, ((app.notification.NotificationGroup) center.groups.get(0)).notifications.size());
        // The group row is at position 2. It shows the newest notification plus "1 more", meaning
        // the two in the group minus the one displayed.
        assertEquals(3, center.recyclerView.getAdapter().getItemCount()); // header, clear-all title, group
        // the group's row shows its newest notification and how many more it holds
        assertEquals("1 more", ((TextView) row(center, 2).findViewById(R.id.notification_group_tvNumber)).getText().toString());

        // Tapping delete on the clear-all title row is expected to empty both the center's groups
        // and the listener's active notifications. The list then drops back to just the header.
        row(center, 1).findViewById(R.id.notification_title_ivDelete).performClick();
        waitFor(() -> center.groups.isEmpty() && listener.getActiveNotifications().length == 0);
        waitFor(() -> center.recyclerView.getAdapter().getItemCount() == 1);
        listener.onListenerDisconnected();
        OverlayService.instance.onDestroy();
    }

    @Test
    public void playInTheMediaHeaderStartsThePlayerAndSendsThePlayKey() throws Exception {
        NotificationCenterView center = openOverlay();
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();
        Context app = RuntimeEnvironment.getApplication();
        // A paused session's controller is registered with the media session manager's shadow.
        // Earlier dispatched key events are cleared so only those sent by the click are counted.
        MediaController player = new MediaSession(app, "player").getController();
        shadowOf(player).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PAUSED, 0, 1f).build());
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).clearDispatchedMediaKeyEvents();

        row(center, 0).findViewById(R.id.notification_header_mp_ivPlayPause).performClick();
        // Idling 400 ms lets delayed work posted by the click run before the dispatched keys are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        List<String> keys = new ArrayList<>();
        for (android.view.KeyEvent k : shadowOf(audio).getDispatchedMediaKeyEvents()) {
            keys.add(k.getAction() + ":" + k.getKeyCode());
        }
        // Each event is recorded as action:keycode, so the expected list is one press of one key,
        // down and then up.
        assertEquals(List.of("0:126", "1:126"), keys);
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).clearControllers();
        listener.onListenerDisconnected();
        OverlayService.instance.onDestroy();
    }
    @Test
    public void withoutNotificationAccessTheCenterAsksForItAndATapOpensTheAccessSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty enabled-listeners setting leaves this app without notification access. The
        // ResolveInfo registered below makes the access settings intent resolvable.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        android.content.Intent access = new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        android.content.pm.ResolveInfo settings = new android.content.pm.ResolveInfo();
        settings.activityInfo = new android.content.pm.ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "NotificationAccessSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(access, settings);
        NotificationCenterView center = openOverlay();

        center.layout(0, 0, 480, 800);
        touch(OverlayService.instance.floatView, MotionEvent.ACTION_DOWN, 0);
        touch(OverlayService.instance.floatView, MotionEvent.ACTION_MOVE, 700);
        touch(OverlayService.instance.floatView, MotionEvent.ACTION_UP, 700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, center.accessPrompt.getVisibility());

        // The tap is expected to close the center and start the access settings activity.
        center.accessPrompt.performClick();
        assertEquals(NotificationCenterView.STATE_CLOSED, NotificationCenterView.currentState);
        assertEquals(access.getAction(), shadowOf((android.app.Application) app).getNextStartedActivity().getAction());
        OverlayService.instance.onDestroy();
    }

    @Test
    public void homeCollapsesTheOpenCenterAndANewConfigurationAddsItsWindowsAgainClosed() {
        NotificationCenterView center = openOverlay();
        center.layout(0, 0, 480, 800);
        center.setExpanded(true);
        Context app = RuntimeEnvironment.getApplication();
        // Sends the close-system-dialogs broadcast with reason "homekey" while the center is
        // expanded. After a second it must be closed and INVISIBLE.
        app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(NotificationCenterView.STATE_CLOSED, NotificationCenterView.currentState);
        assertEquals(View.INVISIBLE, center.getVisibility());

        // a rotation while it is open: the strip and the center are added again, the center closed
        center.setExpanded(true);
        android.content.res.Configuration rotated = new android.content.res.Configuration(app.getResources().getConfiguration());
        rotated.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change is delivered directly to the service. Afterwards the same
        // center must be closed and invisible, still have a background, and be attached to a
        // window together with the float view.
        OverlayService.instance.onConfigurationChanged(rotated);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationCenterView.STATE_CLOSED, NotificationCenterView.currentState);
        assertEquals(View.INVISIBLE, center.getVisibility());
        assertNotNull(center.getBackground());
        assertTrue(center.isAttachedToWindow() && OverlayService.instance.floatView.isAttachedToWindow());
        OverlayService.instance.onDestroy();
    }
}
