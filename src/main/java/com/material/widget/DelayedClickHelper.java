package com.material.widget;

import android.view.View;

/** Delivers a view's click after its press animation: the listener to call, and whether a click is waiting. */
public class DelayedClickHelper {
    public View.OnClickListener clickListener;
    public boolean clickPending;
}
