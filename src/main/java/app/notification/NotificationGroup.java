package app.notification;

import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

/**
 * The notification center's group of one app's older notifications (StatusBarNotification), with
 * the newest post time among them.
 */
public final class NotificationGroup {
    public String packageName;
    public ArrayList<StatusBarNotification> notifications = new ArrayList<>();
    public long latestPostTime;
}
