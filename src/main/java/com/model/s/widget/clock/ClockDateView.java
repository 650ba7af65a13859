package com.model.s.widget.clock;

import android.content.Context;
import android.util.AttributeSet;

import com.weather.widget.LiuDigtalClock;

/** The clock, date and weather widget: the digital clock widget's time, date, temperature and weather icon. */
public class ClockDateView extends LiuDigtalClock {
    public ClockDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
