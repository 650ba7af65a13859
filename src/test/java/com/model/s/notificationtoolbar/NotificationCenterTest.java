package com.model.s.notificationtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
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
import java.util.function.BooleanSupplier;

/** The toolbar overlay's notification center lists what the notification listener is told of. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void post(ShowBadgeListenerService listener, String pkg, int id, String title) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText("text of " + title).build();
        String key = ((ShadowNotificationListenerService) Shadow.extract(listener)).addActiveNotification(pkg, id, n);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) listener.onNotificationPosted(sbn);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowTitle(NotificationCenterView center, int position) {
        center.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        center.layout(0, 0, 480, 800);
        RecyclerView list = center.recyclerView;
        return ((TextView) list.getChildAt(position).findViewById(R.id.notification_item_tvTitle)).getText().toString();
    }

    private static void touch(View edge, int action, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        e.setLocation(10, y);
        edge.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void postedNotificationsAreListedInTheCenterPulledDownFromTheEdge() throws Exception {
        NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService overlay = Robolectric.buildService(OverlayService.class).create().get();
        NotificationCenterView center = overlay.notificationCenterView;
        assertNotNull(center);
        ShowBadgeListenerService listener = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        listener.onListenerConnected();

        // while the center is closed, it reads the active notifications again on its own thread
        post(listener, "org.example.mail", 1, "Lunch");
        waitFor(() -> center.recyclerView.getAdapter().getItemCount() == 2); // media header + one
        assertEquals("Lunch", rowTitle(center, 1));

        // a drag down from the top edge opens it
        center.layout(0, 0, 480, 800);
        touch(overlay.floatView, MotionEvent.ACTION_DOWN, 0);
        touch(overlay.floatView, MotionEvent.ACTION_MOVE, 700);
        touch(overlay.floatView, MotionEvent.ACTION_UP, 700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(NotificationCenterView.STATE_OPEN, NotificationCenterView.currentState);
        assertEquals(View.VISIBLE, center.getVisibility());

        // while it is open, a new notification goes on top of the list
        post(listener, "org.example.chat", 2, "Hello");
        assertEquals(3, center.recyclerView.getAdapter().getItemCount());
        assertEquals("Hello", rowTitle(center, 1));
        assertEquals("Lunch", rowTitle(center, 2));

        listener.onListenerDisconnected();
        overlay.onDestroy();
        NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
    }
}
