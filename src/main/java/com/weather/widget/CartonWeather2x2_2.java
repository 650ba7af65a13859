package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/** The 2x2 weather card in its second style: the temperature large, the time small. */
public class CartonWeather2x2_2 extends CartonWeather2x2 {
    public CartonWeather2x2_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        temperatureTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        clockTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
