/*
 * Builds a vertical, centred column of city, icon, temperature and range views in code and fills
 * it from the weather saved in the widget's preferences. Nothing refreshes it by itself: a caller
 * has to invoke updateData whenever the saved weather may have changed.
 */
package app.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.model.s10.launcher.R;
import com.weather.widget.WidgetWeatherActivity;

import app.forecast.WeatherData2;

/** The sidebar's flip weather card: city, temperature, today's high and low, and the icon, from the saved weather. */
public class WeatherView extends LinearLayout {
    public final TextView cityView;
    public final TextView temperatureView;
    public final TextView rangeView;
    public final ImageView iconView;

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        cityView = new TextView(context);
        iconView = new ImageView(context);
        temperatureView = new TextView(context);
        rangeView = new TextView(context);
        // Views show in the order they are added: city on top, then icon, temperature and range.
        addView(cityView);
        addView(iconView);
        addView(temperatureView);
        addView(rangeView);
    }

    /** Shows the saved weather, or asks for a place when none is saved. */
    public final void updateData() {
        WeatherData2 weather = WidgetWeatherActivity.loadWeatherData(WidgetWeatherActivity.getPrefs(getContext()), null);
        // With nothing saved, the old temperature, range and icon are cleared so stale values
        // don't stay beside the prompt.
        if (weather == null) {
            cityView.setText(R.string.weather_set_location);
            temperatureView.setText("");
            rangeView.setText("");
            iconView.setImageResource(R.drawable.weather_unknow);
            return;
        }
        cityView.setText(weather.city);
        temperatureView.setText(weather.temperature);
        // Low and high each pass through inUnit for the chosen unit; a low of 12 and a high of 20
        // that inUnit leaves unchanged show as "12° / 20°".
        rangeView.setText(WidgetWeatherActivity.inUnit(getContext(), weather.lowT) + "° / " + WidgetWeatherActivity.inUnit(getContext(), weather.hightT) + "°");
        iconView.setImageResource(weather.getIconRes());
    }
}
