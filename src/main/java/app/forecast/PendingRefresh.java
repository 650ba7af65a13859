/*
 * Holds a task posted to a widget host view and withdraws it on cancel.
 */
package app.forecast;

import com.weather.widget.LauncherLOWidgetHostView;

import app.background.BackgroundTask;

public final class PendingRefresh {

    public LauncherLOWidgetHostView hostView;
    public BackgroundTask pendingTask;
    public boolean pending;

    public final void cancel() {
        pending = false;
        if (pendingTask != null) {
            // hostView must be set whenever pendingTask is non-null.
            hostView.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }
}
