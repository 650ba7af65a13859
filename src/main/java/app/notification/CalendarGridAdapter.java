package app.notification;

import com.model.s.notificationtoolbar.NotificationCenterView;

/**
 * A step of the notification center that needs no target. Kind 2 (WallpaperBackgroundTask's
 * last step, after the panel's window was added again and the panel moved up out of sight):
 * the panel counts as closed again, so the next pull from the edge opens it from the top.
 */
public final class CalendarGridAdapter implements Runnable {
    public final int kind;

    public CalendarGridAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            NotificationCenterView.currentState = NotificationCenterView.STATE_CLOSED;
        }
    }
}
