/*
 * A clock-and-weather widget that shows weather cached in WidgetWeatherActivity's preferences.
 * onFinishInflate binds the views, loads those preferences and draws the cached data at once, and
 * onUpdated redraws it the same way. On a successful request the raw result is stored in the
 * preferences and then handed to a BackgroundTask on ThreadPools. On an error, a SettingsHelper is
 * posted only when refreshAnimator exists. onAttachedToWindow dispatches a ViewRunnable through
 * TaskDispatcher.
 */
package com.model.s.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.BackgroundTask;
import app.executor.TaskDispatcher;
import app.forecast.AsyncRequestListener;
import app.forecast.WeatherData2;
import app.forecast.WeatherFetchTask;
import app.forecast.WeatherUpdateListener;
import app.ralrorel.IconHelper;
import app.thread.ThreadPools;
import app.widget2.ViewClickAction;
import app.widget2.ViewClickHandler;
import app.widget2.ViewRunnable;

import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import store.ui.SettingsHelper;

public class SamsungWeatherClockView extends ConstraintLayout implements AsyncRequestListener, WeatherUpdateListener
{
	public View updateButton;
	public TextView cityView;
	public TextView temperatureView;
	public TextView updateTimeView;
	public ImageView weatherIcon;
	public ImageView refreshIcon;
	public ImageView locationIcon;
	public TextView clockTimeView;
	public TextView clockDayWeekView;
	public ObjectAnimator refreshAnimator;
	public SharedPreferences preferences;
	public WeatherFetchTask weatherRequest;
	/**
	 * Holds the data last read by updateWeather, or null when nothing could be loaded.
	 */
	public WeatherData2 weather;		
	
	public SamsungWeatherClockView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public SamsungWeatherClockView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();
		
		cityView = (TextView) findViewById(R.id.weather_city);
		temperatureView = (TextView) findViewById(R.id.weather_temperature);
		updateTimeView = (TextView) findViewById(R.id.weather_update_times);
		updateButton = findViewById(R.id.weather_update);
		weatherIcon = (ImageView) findViewById(R.id.weather_iv);
		refreshIcon = (ImageView) findViewById(R.id.weather_refresh);
		locationIcon = (ImageView) findViewById(R.id.weather_location_iv);
		clockTimeView = (TextView) findViewById(R.id.clock_time);
		clockDayWeekView = (TextView) findViewById(R.id.clock_day_week);
		// This must be set before updateWeather, which reads the update time from this field.
		preferences = WidgetWeatherActivity.getWeatherPreferences(getContext());
		
		// Shows whatever is cached as soon as the views are bound.
		updateWeather();
		
		weatherIcon.setOnClickListener(new ViewClickHandler(this, 0));		
		temperatureView.setOnClickListener(new ViewClickAction(this, 0));		
		updateButton.setOnClickListener(new ViewClickHandler(this, 1));						
	}
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();		
		
		TaskDispatcher.dispatch(new ViewRunnable(this, 0));
	}
	
	@Override
	public final void onUpdated(WeatherData2 weatherData)
	{
		updateWeather();
	}
	
	@Override
	public final void asyncRequestError(Exception e)
	{
		// Nothing happens unless refreshAnimator exists. post() queues the work on this view's UI
		// thread, so this callback may arrive on any thread.
		if (refreshAnimator != null)
			post(new SettingsHelper(this, 7));
	}
	
	@Override
	public final void asyncRequestSuccess(String result, int statusCode)
	{
		// The result is saved before the background task starts, so the cached copy already holds
		// it when that task runs.
		WidgetWeatherActivity.saveWeatherData(result, preferences.edit());
		ThreadPools.execute(new BackgroundTask(20, this, result));
	}
	
	/**
	 * Gives all the text views one color and applies it as a color filter to all three icons, so
	 * the widget recolors in one call.
	 */
	public final void applyTextColor(int color)
	{	
		temperatureView.setTextColor(color);
		updateTimeView.setTextColor(color);
		cityView.setTextColor(color);
		refreshIcon.setColorFilter(color);
		weatherIcon.setColorFilter(color);
		locationIcon.setColorFilter(color);	
		clockTimeView.setTextColor(color);
		clockDayWeekView.setTextColor(color);
	}
			
	public final void updateWeather()
	{
		// This loads from a fresh getWeatherPreferences call, while the update time below reads
		// the preferences field. Both depend on onFinishInflate having bound the views and set
		// that field.
		weather = WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getWeatherPreferences(getContext()), null);
		if (weather != null)
		{
			// A negative code skips the icon and the time, but the temperature and city below are
			// still shown.
			if (weather.getCode() >= 0)
			{
				long timestamp = WidgetWeatherActivity.getUpdateTime(preferences);
				// A stored time of 0 is replaced by IconHelper.getCurrentTime().
				if (timestamp == 0) timestamp = IconHelper.getCurrentTime();						
				// A failing icon lookup is swallowed, which leaves the previous icon in place.
				try {
					weatherIcon.setImageResource( weather.getIconResId());
				} catch ( final Exception e) {}
				// The pattern gives an unpadded month, a two-digit day and 24-hour time, appended
				// right after the weather_update_time string.
				String updateTime = new SimpleDateFormat("M/dd HH:mm").format(new Date(timestamp));
				updateTimeView.setText(getResources().getString(R.string.weather_update_time) + updateTime);
			}
			temperatureView.setText(weather.temperature);
			// An empty city leaves the city text already shown unchanged.
			if (!TextUtils.isEmpty(weather.city))
				cityView.setText(weather.city);
		}
		else
		{
			// With no data, placeholder resources replace the icon, city and time text, while the
			// temperature keeps its old text.
			weatherIcon.setImageResource(R.drawable.weather_unknow);
			cityView.setText(R.string.weather_set_location);
			updateTimeView.setText(R.string.weather_last_update);
		}
	}
}
