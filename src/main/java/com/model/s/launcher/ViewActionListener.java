/*
 * Dispatches a view click by mode. Mode 0 passes the stored OSAppLibraryLayout to
 * OSAppLibraryLayout.onItemClick, and any other mode finishes the stored PrimeSubsectionActivity.
 * The target is held as a KeyEvent.Callback, which both views and activities implement, and is
 * cast to the right type for each mode.
 */
package com.model.s.launcher;

import android.view.KeyEvent;
import android.view.View;

public final class ViewActionListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public ViewActionListener(KeyEvent.Callback result, int i) {
        mode = i;
        target = result;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                OSAppLibraryLayout.onItemClick(((OSAppLibraryLayout)target));
                break;
            }
            default: {
                ((PrimeSubsectionActivity)target).finish();
                break;
            }
        }
    }
}
