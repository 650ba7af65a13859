package app.forecast;

import android.widget.CheckedTextView;

import com.weather.widget.WidgetWeatherActivity;

/** The °C check of the weather settings screen: checked means Celsius; the screen stages the unit. */
public final class TemperatureUnitHolder {
    public final WidgetWeatherActivity activity;
    public final WidgetWeatherActivity updateListener;
    public final CheckedTextView checkedView;

    public TemperatureUnitHolder(WidgetWeatherActivity activity, CheckedTextView checkedView) {
        this.activity = activity;
        this.updateListener = activity;
        this.checkedView = checkedView;
    }
}
