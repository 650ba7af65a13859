package app.notification;

import java.util.ArrayList;

/**
 * The notification center's group of one app's older notifications (StatusBarNotification), with
 * the newest post time among them.
 */
public final class NotificationGroup {
    public String packageName;
    public ArrayList notifications = new ArrayList();
    public long latestPostTime;
}
