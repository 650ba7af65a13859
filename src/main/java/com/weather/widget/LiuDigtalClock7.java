package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weather.widget.views.SVGImageView;

/** The clock and weather widget in its seventh style, whose weather icon is animated. */
public class LiuDigtalClock7 extends LiuDigtalClock {
    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        super(context, attrs);
        userLiveWeatherIcon = true;
    }

    @Override
    protected ImageView createIconView(Context context) {
        return new SVGImageView(context);
    }
}
