package app.holder;

import android.view.View;

/** Holds the notification center view whose lists a loaded batch of notifications replaces. */
public class NotificationCenterHolder {
    public final View view;

    public NotificationCenterHolder(View view) {
        this.view = view;
    }
}
