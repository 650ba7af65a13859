package app.widget2;

import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

import app.forecast.WeatherData2;
import app.forecast.WeatherUpdateListener;

/**
 * Run off the main thread when a weather view is attached (kind 0): reads the saved weather, then
 * hands it to the view on its thread.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        final WeatherData2 weather = WidgetWeatherActivity.loadWeatherData(
                WidgetWeatherActivity.getWeatherPreferences(view.getContext()), null);
        if (view instanceof WeatherUpdateListener) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    ((WeatherUpdateListener) view).onUpdated(weather);
                }
            });
        }
    }
}
