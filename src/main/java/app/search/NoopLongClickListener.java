/*
 * Declines every long press by returning false, leaving it unconsumed.
 */
package app.search;

import android.view.View;

public final class NoopLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
