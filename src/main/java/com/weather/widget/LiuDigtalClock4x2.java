package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/** The clock and weather widget in its 4x2 size: the same content, with a larger time. */
public class LiuDigtalClock4x2 extends LiuDigtalClock {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        clockTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
    }
}
