/*
 * Shows the saved weather in one row of icon, temperature and city, and reloads it from
 * WidgetWeatherActivity's preferences on each onUpdated call, whatever data is passed.
 */
package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.widget.WidgetWeatherActivity;

import app.forecast.WeatherData2;
import app.dispatch.DispatchClickListener;
import app.forecast.WeatherUpdateListener;

/**
 * The Galaxy style weather line: the weather icon (when shown), the temperature and the city,
 * from the saved weather. A tap opens the weather settings (DispatchClickListener kind 26).
 */
public class GalaxyWeatherWidget extends LinearLayout implements WeatherUpdateListener {
    public final Context context;
    public final ImageView iconView;
    public final TextView temperatureView;
    public final TextView cityView;
    public boolean showIcon = true;
    public boolean nightMode;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        temperatureView = new TextView(context);
        cityView = new TextView(context);
        addView(iconView);
        addView(temperatureView);
        addView(cityView);
        setOnClickListener(new DispatchClickListener(this, 26));
        // Fills the row at once from the file, so a new widget shows the last saved weather before
        // any update arrives.
        onUpdated(null);
    }

    /** showIcon: the icon is shown; night: the texts are light. */
    public void updateStyle(boolean showIcon, boolean night) {
        this.showIcon = showIcon;
        this.nightMode = night;
        iconView.setVisibility(showIcon ? VISIBLE : GONE);
        // Opaque white at night and opaque black otherwise; the icon keeps its own colours.
        int color = night ? 0xffffffff : 0xff000000;
        temperatureView.setTextColor(color);
        cityView.setTextColor(color);
    }

    @Override
    public void onUpdated(WeatherData2 data) {
        // The argument is ignored and the weather is always read back from the preferences, so the
        // null that notifyUpdated passes works.
        WeatherData2 weather = WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getPrefs(context), null);
        if (weather == null) {
            temperatureView.setText("");
            cityView.setText("");
            // loadWeatherData gives null until saveWeather has run once, so until then the texts
            // are empty and the unknown-weather icon shows.
            iconView.setImageResource(com.model.s10.launcher.R.drawable.weather_unknow);
            return;
        }
        temperatureView.setText(weather.temperature);
        cityView.setText(weather.city);
        iconView.setImageResource(weather.getIconRes());
    }
}
