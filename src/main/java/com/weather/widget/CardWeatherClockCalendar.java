package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The weather card with a clock and a calendar. Its host copies the launcher's icon size into
 * iconSize before measuring, and the weather icon is drawn at that size.
 */
public class CardWeatherClockCalendar extends CartonWeather2x2 {
    public int iconSize;

    public CardWeatherClockCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (iconSize > 0) {
            ViewGroup.LayoutParams lp = weatherIconIv.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
            weatherIconIv.setLayoutParams(lp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
