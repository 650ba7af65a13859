package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The clock and weather widget with the battery level, told of each battery change. */
public class BatteryClockWeather4x2 extends LiuDigtalClock {
    public final TextView batteryTv;
    public int batteryLevel = 100;
    public boolean charging;

    public BatteryClockWeather4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
        batteryTv = new TextView(context);
        ((android.view.ViewGroup) getChildAt(0)).addView(batteryTv);
    }

    /** Shows the level in percent, with a lightning sign while charging. */
    public void updateBattery(int level, boolean charging) {
        this.batteryLevel = level;
        this.charging = charging;
        batteryTv.setText((charging ? "⚡" : "") + level + "%");
    }
}
