// Stands for the Taboola Android SDK's TBLClassicUnit (com.taboola:android-sdk, not served): the view
// that shows recommended news. This stand-in loads nothing: fetchContent always reports a failed load.
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    private TBLClassicListener listener;

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public void setTBLClassicListener(TBLClassicListener listener) {
        this.listener = listener;
    }

    public void fetchContent() {
        final TBLClassicListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdReceiveFail("no content"));
        }
    }
}
