/*
 * A scroll-change listener for a ViewTreeObserver whose callback has no effect.
 */
package app.sidebar;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    @Override
    public final void onScrollChanged() {
        // Scroll changes are ignored
    }
}
