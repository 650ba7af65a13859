package com.model.s.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A loading sign that spins while it is shown. Callers show and hide it after a delay, so a short
 * wait shows nothing.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** The default indicator drawable (app.background.BackgroundTask kind 26 reads it). */
    public static final app.loading.BarLoadingDrawable j = new app.loading.BarLoadingDrawable();
}
