package com.model.s.launcher.notificationbadge;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import com.model.s.launcher.Launcher;
import com.model.s.launcher.LauncherAppState;

import java.util.HashMap;
import java.util.List;

/**
 * The notification listener behind the unread badges and the notification center: while the user
 * grants notification access, it counts the posted notifications of each app and hands each new
 * count to the Launcher (Launcher.updateNotificationIcon), and it gives the center's media header
 * the active media session and the media keys.
 */
public class ShowBadgeListenerService extends NotificationListenerService {

    /** The connected listener, or null while notification access is off. */
    public static ShowBadgeListenerService myService;

    /** Unread notifications by package, as last counted. */
    public static final HashMap<String, Integer> badgeCounts = new HashMap<>();

    /** The counted notifications: key to package, so a notification posted again counts once. */
    private static final HashMap<String, String> sCounted = new HashMap<>();

    private static MediaController sMediaController;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        sCounted.clear();
        badgeCounts.clear();
        try {
            StatusBarNotification[] active = getActiveNotifications();
            if (active != null) {
                for (StatusBarNotification sbn : active) {
                    if (counts(sbn)) {
                        sCounted.put(sbn.getKey(), sbn.getPackageName());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        for (String pkg : new java.util.HashSet<>(sCounted.values())) {
            publish(this, pkg, recount(pkg));
        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        if (myService == this) {
            myService = null;
        }
    }

    @Override
    public void onDestroy() {
        if (myService == this) {
            myService = null;
        }
        sMediaController = null;
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        // the notification center, when the toolbar's overlay shows one, lists it (BackgroundTask kind 11)
        com.model.s.notificationtoolbar.OverlayService overlay = com.model.s.notificationtoolbar.OverlayService.instance;
        if (overlay != null && overlay.notificationCenterView != null) {
            new app.dispatch.BackgroundTask(11, overlay.notificationCenterView, sbn).run();
        }
        if (!counts(sbn)) {
            return;
        }
        myService = this;
        sCounted.put(sbn.getKey(), sbn.getPackageName());
        publish(this, sbn.getPackageName(), recount(sbn.getPackageName()));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null || !counts(sbn)) {
            return;
        }
        sCounted.remove(sbn.getKey());
        publish(this, sbn.getPackageName(), recount(sbn.getPackageName()));
    }

    /** Counts the package's notifications again and keeps the result in badgeCounts. */
    private static int recount(String pkg) {
        int count = 0;
        for (String p : sCounted.values()) {
            if (p.equals(pkg)) {
                count++;
            }
        }
        if (count == 0) {
            badgeCounts.remove(pkg);
        } else {
            badgeCounts.put(pkg, count);
        }
        return count;
    }

    /** Ongoing notifications (music, downloads) show no badge. */
    private static boolean counts(StatusBarNotification sbn) {
        Notification n = sbn.getNotification();
        return n != null && (n.flags & Notification.FLAG_ONGOING_EVENT) == 0 && !sbn.isOngoing();
    }

    /** Hands the count to the Launcher that the model shows its items in, if one runs. */
    private static void publish(Context context, String pkg, int count) {
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app == null) {
            return;
        }
        Object callbacks = app.getModel().getCallbacks();
        if (callbacks instanceof Launcher) {
            Launcher.updateNotificationIcon((Launcher) callbacks, pkg, count);
        }
    }

    /** The first active media session that this listener may see, or null. */
    public static MediaController getMediaController() {
        ShowBadgeListenerService service = myService;
        if (service == null) {
            return null;
        }
        try {
            MediaSessionManager manager = (MediaSessionManager) service.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> sessions = manager.getActiveSessions(
                    new ComponentName(service, ShowBadgeListenerService.class));
            sMediaController = sessions == null || sessions.isEmpty() ? null : sessions.get(0);
        } catch (Exception e) {
            sMediaController = null;
        }
        return sMediaController;
    }

    /** Forgets the media session that the header showed (its close button). */
    public static void closeMpController() {
        sMediaController = null;
    }

    /** Sends a media key (down, then up) to the app that holds the media buttons. */
    public void sendMusicKeyEvent(int keyCode) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        long now = SystemClock.uptimeMillis();
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
