package com.liveeffectlib.colorpicker;

import android.view.View;

/**
 * Takes the taps on a panel's background area (the control center's music panel, notification
 * headers), so that they neither reach the views below nor count as a tap outside. index says
 * which area it was set on.
 */
public final class IndexedListener implements View.OnClickListener {
    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
    }
}
