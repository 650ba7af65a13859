package com.model.s.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * The icon scale bar: on tall grids only part of the bar can be used, so progress is held at or
 * below the available part.
 */
public class IconScaleSeekBar extends SeekBar {
    private int mProgressAvailable = -1;
    private boolean mAvailableSet;

    public IconScaleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Progress past this value is not taken. */
    public void setProgressAvailable(int available) {
        mProgressAvailable = available;
        mAvailableSet = true;
        if (getProgress() > available) setProgress(available);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (mAvailableSet && mProgressAvailable >= 0 && getProgress() > mProgressAvailable) {
            setProgress(mProgressAvailable);
        }
        return handled;
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (mAvailableSet && mProgressAvailable >= 0 && progress > mProgressAvailable) progress = mProgressAvailable;
        super.setProgress(progress);
    }
}
