package app.widget2;

import android.content.SharedPreferences;
import android.view.View;

import com.weather.widget.WidgetWeatherActivity;

import app.forecast.WeatherUpdateListener;

/**
 * A tap on a weather view's temperature (kind 0): switches the unit between °F and °C in the
 * weather preferences, then the view shows its weather again.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final View view;
    public final int kind;

    public ViewClickAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs = WidgetWeatherActivity.getWeatherPreferences(view.getContext());
        String unit = "C".equals(prefs.getString(WidgetWeatherActivity.KEY_UNIT, "F")) ? "F" : "C";
        prefs.edit().putString(WidgetWeatherActivity.KEY_UNIT, unit).apply();
        if (view instanceof WeatherUpdateListener) {
            ((WeatherUpdateListener) view).onUpdated(null);
        }
    }
}
