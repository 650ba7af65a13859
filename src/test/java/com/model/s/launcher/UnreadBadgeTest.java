/*
 * Checks that notifications posted to the badge listener service change the number drawn on the
 * Mail icon of the home screen: no badge at first, "1" and then "2" as notifications arrive, and
 * no badge after both are removed. Each draw goes onto a throwaway bitmap under legacy graphics,
 * whose recording canvas lets the test read back the circles and text the icon drew instead of
 * pixels. Posting registers each notification with Robolectric's listener shadow first, so the
 * service finds it among its active notifications as well as through the callback.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.notification.StatusBarNotification;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowNotificationListenerService;

import testing.TestApps;

/** A notification that the listener counts shows as an unread badge on the app's home screen icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class UnreadBadgeTest {

    /** Draws the icon and gives the badge text it drew, or null for no badge. */
    private static String drawnBadge(BubbleTextView icon) {
        // Width and height are kept at least 1 because a bitmap can't be created with a zero side,
        // as an icon not yet laid out would give.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, icon.getWidth()), Math.max(1, icon.getHeight()),
                Bitmap.Config.ARGB_8888));
        icon.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // No circle recorded means the icon drew no badge at all.
        if (drawn.getCirclePaintHistoryCount() == 0) return null;
        // drawn where the icon shows, though the single-line label scrolls the view's content
        float x = drawn.getDrawnCircle(0).centerX - icon.getScrollX();
        // A circle centred outside the icon's visible width gives a distinct string, so the count
        // assertions fail instead of passing on a badge nobody can see.
        if (x < 0 || x > icon.getWidth()) return "off the icon";
        // The badge number is taken as the last text event the canvas recorded during this draw.
        return drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text;
    }

    private static StatusBarNotification post(ShowBadgeListenerService service, int id) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle("mail " + id).build();
        // The shadow returns the key it made for the notification; the loop below finds the
        // matching StatusBarNotification, so the callback gets the same object the service lists
        // as active.
        String key = ((ShadowNotificationListenerService) Shadow.extract(service))
                .addActiveNotification("com.example.mail", id, n);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
                return sbn;
            }
        }
        // Reached only if the active list lacks the key just added; the key becomes the failure
        // message.
        throw new AssertionError(key);
    }

    @Test
    public void postedNotificationsShowTheirCountOnTheAppIconUntilRemoved() throws Exception {
        // The first four apps fill the dock (DockTest); Mail gets a page cell.
        for (String label : new String[]{"F1", "F2", "F3", "F4"}) TestApps.install("com.example." + label.toLowerCase(), label);
        TestApps.install("com.example.mail", "Mail");
        Launcher launcher = HomeScreenTest.startHome().get();
        BubbleTextView icon = (BubbleTextView) HomeScreenTest.workspaceIcons(launcher).get("Mail");
        assertEquals(null, drawnBadge(icon));

        // The service is built directly rather than bound by the system, so onListenerConnected
        // has to be called by hand before anything is posted.
        ShowBadgeListenerService service = Robolectric.buildService(ShowBadgeListenerService.class).create().get();
        service.onListenerConnected();
        StatusBarNotification first = post(service, 1);
        assertEquals("1", drawnBadge(icon));
        StatusBarNotification second = post(service, 2);
        assertEquals("2", drawnBadge(icon));

        service.onNotificationRemoved(first);
        service.onNotificationRemoved(second);
        assertEquals(null, drawnBadge(icon));
        service.onListenerDisconnected();
    }
}
