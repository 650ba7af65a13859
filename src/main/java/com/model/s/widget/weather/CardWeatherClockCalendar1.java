package com.model.s.widget.weather;

import android.content.Context;
import android.util.AttributeSet;

import com.weather.widget.CardWeatherClockCalendar;

/** The weather card with a clock and a calendar, in its second style: the date above the time. */
public class CardWeatherClockCalendar1 extends CardWeatherClockCalendar {
    public CardWeatherClockCalendar1(Context context, AttributeSet attrs) {
        super(context, attrs);
        clockCalendarContainer.removeView(calendarTv);
        clockCalendarContainer.addView(calendarTv, 0);
    }
}
