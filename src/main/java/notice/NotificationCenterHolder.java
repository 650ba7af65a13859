package notice;

import android.service.notification.StatusBarNotification;

import com.model.s.launcher.notificationbadge.ShowBadgeListenerService;
import com.model.s.notificationtoolbar.NotificationCenterView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A background thread for the notification center, chosen by kind. Kind 1 (started when a
 * notification arrives while the panel is hidden) reads the listener service's active
 * notifications, keeps the plain ones that the center shows, newest first, and hands them to the
 * view's list on its thread. With no live listener service nothing changes.
 */
public final class NotificationCenterHolder extends Thread {
    public final NotificationCenterView view;
    public final int kind;

    public NotificationCenterHolder(NotificationCenterView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override // java.lang.Thread
    public void run() {
        if (kind != 1) {
            return;
        }
        ShowBadgeListenerService service = ShowBadgeListenerService.myService;
        if (service == null) {
            return;
        }
        StatusBarNotification[] active;
        try {
            active = service.getActiveNotifications();
        } catch (Exception e) {
            return;
        }
        if (active == null) {
            return;
        }
        final ArrayList<StatusBarNotification> shown = new ArrayList<>();
        for (StatusBarNotification sbn : active) {
            if (NotificationCenterView.getNotificationType(view.getContext(), sbn) == 0
                    && NotificationCenterView.filterNotification(view.getContext(), sbn) == 0) {
                shown.add(sbn);
            }
        }
        StatusBarNotification[] sorted = shown.toArray(new StatusBarNotification[0]);
        Arrays.sort(sorted, (a, b) -> Long.compare(b.getPostTime(), a.getPostTime()));
        final ArrayList<StatusBarNotification> list = new ArrayList<>(Arrays.asList(sorted));
        view.post(() -> {
            view.notifications.clear();
            view.notifications.addAll(list);
            if (view.adapter != null) view.adapter.notifyDataSetChanged();
            view.invalidate();
        });
    }
}
