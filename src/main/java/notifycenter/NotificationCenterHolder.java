package notifycenter;

import android.view.View;

/** The notification center view whose list a background load fills. */
public final class NotificationCenterHolder {
    public final View centerView;

    public NotificationCenterHolder(View centerView) {
        this.centerView = centerView;
    }
}
