package com.model.s.ripple.layout;

import android.content.Context;
import android.util.AttributeSet;

/** The ripple layout under its library name: the same view as the store's RippleView. */
public class RippleView extends com.welrovan.theme.store.RippleView {
    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
