/*
 * A Robolectric test that sends messages to a LauncherMessageHandler and to launcher.mHandler on
 * the main looper and checks the badge counts left in launcher.mNotificationCounts.
 */
package com.model.s.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherHandlersTest {
    @Test
    public void gmailUpdateHandsThePendingCountToTheLauncherHandlerWhichBadgesTheApp() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        LauncherMessageHandler handler = new LauncherMessageHandler(launcher, Looper.getMainLooper());

        // The message carries no count, so pendingCount is set on the launcher before each send;
        // the handler copies it into the badge map under Launcher.gmail_icon_name.
        launcher.pendingCount = 4;
        handler.sendEmptyMessage(2015);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(4), launcher.mNotificationCounts.get(Launcher.gmail_icon_name));

        // A count of 0 takes the badge away again.
        launcher.pendingCount = 0;
        handler.sendEmptyMessage(2015);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(launcher.mNotificationCounts.containsKey(Launcher.gmail_icon_name));

        // Without a clone manager the notification-clone message is dropped.
        launcher.mHandler.obtainMessage(3001, -1, 0, null).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
