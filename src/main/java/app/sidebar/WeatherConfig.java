package app.sidebar;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s.launcher.Launcher;
import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import app.dispatch.ClickDispatcher;
import app.forecast.DailyForecast;
import app.forecast.WeatherData;
import app.forecast.WeatherData2;
import app.forecast.WeatherUpdateListener;

/**
 * The sidebar's large weather card: city, temperature, condition, today's high and low and the
 * icon. A tap opens the weather settings (ClickDispatcher kind 16); when they close, the card reads
 * the saved weather again.
 */
public class WeatherConfig extends LinearLayout implements WeatherUpdateListener {
    public final TextView cityView;
    public final TextView temperatureView;
    public final TextView conditionView;
    public final TextView rangeView;
    public final ImageView iconView;

    public WeatherConfig(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        cityView = new TextView(context);
        iconView = new ImageView(context);
        temperatureView = new TextView(context);
        conditionView = new TextView(context);
        rangeView = new TextView(context);
        addView(cityView);
        addView(iconView);
        addView(temperatureView);
        addView(conditionView);
        addView(rangeView);
        setOnClickListener(new ClickDispatcher(this, 16));
        onUpdated(null);
    }

    public static Launcher getLauncher(WeatherConfig config) {
        return Launcher.getLauncher(config.getContext());
    }

    /** Shows data, or the saved weather when data is null; asks for a place when there is none. */
    @Override
    public void onUpdated(WeatherData2 data) {
        WeatherData2 weather = data != null ? data
                : WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getPrefs(getContext()), null);
        if (weather == null) {
            cityView.setText(R.string.weather_set_location);
            temperatureView.setText("");
            conditionView.setText("");
            rangeView.setText("");
            iconView.setImageResource(R.drawable.weather_unknow);
            return;
        }
        cityView.setText(weather.city);
        temperatureView.setText(weather.temperature);
        conditionView.setText(weather.condition);
        rangeView.setText(WidgetWeatherActivity.inUnit(getContext(), weather.lowT) + "° / " + WidgetWeatherActivity.inUnit(getContext(), weather.hightT) + "°");
        iconView.setImageResource(weather.getIconRes());
    }

    /**
     * Shows the parsed weather data over the saved weather saved: the saved one gives temperature
     * and icon, data (when there is one) the place, the condition and today's low and high. With
     * both null the card reads the saved weather again.
     */
    public void setWeatherData(WeatherData data, WeatherData2 saved) {
        onUpdated(saved);
        if (data == null) {
            return;
        }
        if (data.location != null && data.location.length() > 0) {
            cityView.setText(data.location);
        }
        if (data.summary.blurPaint != null) {
            conditionView.setText((String) data.summary.blurPaint);
        }
        if (!data.dailyForecasts.isEmpty()) {
            DailyForecast today = data.dailyForecasts.get(0);
            rangeView.setText(today.lowTemp + "° / " + today.highTemp + "°");
        }
    }

    /** The refresh's result (WeatherUpdateRunnable). */
    public void update(WeatherData data, WeatherData2 settings) {
        setWeatherData(data, settings);
    }

    /** The sidebar's result for this card (TaskRunnable kind 22). */
    public void updateWeather(WeatherData data, WeatherData2 saved) {
        setWeatherData(data, saved);
    }
}
