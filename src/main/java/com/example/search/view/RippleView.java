package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;

import app.ticker.RippleCompleteListener;

/**
 * The search widget's ripple layout: the store's ripple, lighter and slower; when the circle has
 * filled the view, rippleListener (if set) is told.
 */
public class RippleView extends com.welrovan.theme.store.RippleView {
    public RippleCompleteListener rippleListener;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRipple(300L, 0x33FFFFFF);
    }

    @Override
    protected void onRippleComplete() {
        super.onRippleComplete();
        if (rippleListener != null) {
            rippleListener.onComplete(this);
        }
    }
}
