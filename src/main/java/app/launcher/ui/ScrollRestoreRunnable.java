/*
 * Restores a scroll view's vertical position from a saved Bundle in two steps. Kind 0 checks that
 * saved state exists and posts a kind 1 copy of itself, and that copy reads the saved offset and
 * applies it on a later turn of the view's message queue.
 */
package app.launcher.ui;

import android.os.Bundle;

public final class ScrollRestoreRunnable implements Runnable {
    public final int kind;
    public final ActionPanel panel;
    public final Bundle state;

    public ScrollRestoreRunnable(ActionPanel panel, Bundle state, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionPanel actionPanel = this.panel;
                Bundle bundle = this.state;
                if (bundle != null) {
                    actionPanel.scrollView.post(new ScrollRestoreRunnable(actionPanel, bundle, 1));
                }
                break;
            default:
                // A Bundle without this key gives 0, which scrolls to the top.
                this.panel.scrollView.setScrollY(this.state.getInt("SCROLL_POSITION_Y"));
                break;
        }
    }
}
