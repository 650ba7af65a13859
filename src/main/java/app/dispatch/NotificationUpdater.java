package app.dispatch;

import android.view.View;

/** Adds posted notifications to the notification center's list; view is the notification center. */
public class NotificationUpdater {
    public final View view;

    public NotificationUpdater(View view) {
        this.view = view;
    }
}
