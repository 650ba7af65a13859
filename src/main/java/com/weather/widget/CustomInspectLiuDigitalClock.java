package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The clock and weather line of the search bar widget. */
public class CustomInspectLiuDigitalClock extends LiuDigtalClock {
    public CustomInspectLiuDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
