package notice;

import com.model.s.notificationtoolbar.NotificationCenterView;

import app.tasks.TaskRunnable;

/**
 * A background thread for the notification center, chosen by kind. Kind 1 (started when a
 * notification arrives while the panel is hidden) runs the grouping loader (TaskRunnable kind 20):
 * it reads the listener service's active notifications, keeps the recent ones as the list and
 * groups the older ones by app, and hands both to the view (ViewTask kind 0) on its thread. With no
 * live listener service nothing changes.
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
        if (kind == 1) {
            new TaskRunnable(this, 20).run();
        }
    }
}
