/*
 * When the popup it is attached to is dismissed, starts a new thread that runs ActivityTask for
 * the activity with false and 1.
 */
package store.ui;

import android.widget.PopupWindow;

import com.welrovan.theme.store.NewThemeTabActivity;

import tasks.ActivityTask;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final NewThemeTabActivity activity;

    public PopupDismissListener(NewThemeTabActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        new Thread(new ActivityTask(activity, false, 1)).start();
    }
}
